package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.MqttManager.MqttManager;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;
import rallalor.com.vts.activities.SearchVehiclesActivity;

/** Steps the report screens' tests share: drawer entry, vehicle search screen, date picker, rows, toolbar search. */
final class ReportWalk {

    private ReportWalk() {
    }

    /** Opens Reports > child and returns the fragment it shows. */
    static <F extends Fragment> F open(MainActivity main, String child, Class<F> type) {
        AppHost.waitUntil("the broker connection", () -> MqttManager.isConnected);
        AppHost.openMenu(main, "Reports", child);
        AppHost.waitUntil(child, () -> type.isInstance(AppHost.fragment(main)));
        return type.cast(AppHost.fragment(main));
    }

    /** Touches the vehicle spinner, taps regNo's row on the search screen it opens and hands the result back. */
    static void pickVehicle(MainActivity main, Spinner spinner, String regNo) {
        long now = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("no search screen started", asked);
        assertEquals(SearchVehiclesActivity.class.getName(), asked.intent.getComponent().getClassName());
        Activity search = AppHost.start(asked.intent);
        RecyclerView list = search.findViewById(R.id.vehicleRv);
        View row = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = layout(list).findViewHolderForAdapterPosition(i).itemView;
            if (regNo.equals(((TextView) v.findViewById(R.id.vehicleSpinnerTv)).getText().toString())) {
                row = v;
            }
        }
        assertNotNull("no row " + regNo, row);
        row.performClick();
        assertEquals(true, search.isFinishing());
        shadowOf(main).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppHost.settle(100);
        assertEquals(regNo, spinner.getSelectedItem());
    }

    /** Taps the button, sets the date on the DatePickerDialog it shows (month 1-12) and confirms. */
    static void pickDate(View button, int year, int month, int day) {
        button.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The visible texts of each row, joined by "|". */
    static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        if (rv.getAdapter() == null) {
            return out;
        }
        layout(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(String.join("|", AppHost.texts(rv.findViewHolderForAdapterPosition(i).itemView)));
        }
        return out;
    }

    /** Waits until the list shows n rows and returns them. */
    static List<String> waitRows(RecyclerView rv, int n) {
        AppHost.waitUntil(n + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        return rows(rv);
    }

    /** Types a query into the toolbar's search field. */
    static void search(MainActivity main, String text) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
        AppHost.settle(50);
    }
}
