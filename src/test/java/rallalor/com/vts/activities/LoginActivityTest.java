/*
 * Robolectric tests of the sign-in screen, both driven through AppHost. A correct sign-in must
 * store company id "1" and put a fragment into the main container. A wrong password must produce
 * the refusal toast, start no activity and leave the company id unset.
 */
package rallalor.com.vts.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void signInSavesTheUsersCompanyAndOpensTheDashboard() {
        // AppHost.signIn runs the whole sign-in flow and returns the resulting main activity, so
        // the stored company id is read only after navigation has finished.
        MainActivity main = AppHost.signIn();
        assertEquals("1", SharedPreferenceHelper.getInstance().getCompanyId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
    }

    @Test
    public void wrongPasswordIsRefusedAndTheScreenStays() {
        Activity login = AppHost.launch();
        ((TextView) login.findViewById(R.id.userNameEt)).setText(AppHost.USER);
        ((TextView) login.findViewById(R.id.passwordEt)).setText("wrong");
        login.findViewById(R.id.signInButton).performClick();
        AppHost.waitForToast("Invalid username or password");
        // A null next started intent proves the refusal did not navigate, and a null company id
        // shows nothing reached shared preferences.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertNull(SharedPreferenceHelper.getInstance().getCompanyId());
    }
}
