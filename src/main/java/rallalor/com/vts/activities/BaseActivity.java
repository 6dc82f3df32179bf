/*
 * Base for activities that supplies the layout and back handling. onCreate inflates whichever
 * layout the subclass names in getLayoutResourceId. onResume registers the activity with
 * AppController and, on API 33 and above, also registers an OnBackInvokedCallback. Both back paths
 * call AppController.performBackPress.
 */
package rallalor.com.vts.activities;

import android.os.Build;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.AppCompatActivity;

import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.BackPressedListener;

public abstract class BaseActivity extends AppCompatActivity implements
        BackPressedListener {

    private OnBackInvokedCallback onBackInvokedCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs inside the subclass's super.onCreate call, so the subclass can look up views right
        // after it.
        setContentView(getLayoutResourceId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the activity registers again each time it comes back
        // to the foreground.
        registerOnBackCallBack();
    }

    private void registerOnBackCallBack() {
        AppController.getInstance().registerBackPressed(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    getCallBack()
            );
        }
    }

    // On API 33 and above the back press is delivered through this callback.
    OnBackInvokedCallback getCallBack() {
        // Each call creates and stores a new lambda. unregisterOnBackCallBack removes the stored
        // one, so it depends on this method having run.
        onBackInvokedCallback = () -> AppController.getInstance().performBackPress();
        return onBackInvokedCallback;
    }

    private void unregisterOnBackCallBack() {
        AppController.getInstance().unregisterBackPressed();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(onBackInvokedCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // Older APIs here default callback will be on onBackPressed();
    @Override
    public void onBackPressed() {
        AppController.getInstance().performBackPress();
    }

    protected abstract int getLayoutResourceId();
}
