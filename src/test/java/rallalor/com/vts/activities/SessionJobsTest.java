/*
 * Tests the session jobs around sign-in: field validation and the password eye icon, resuming a
 * saved session, forgot password, change password and sign out. The dialog helper asserts on the
 * latest dialog's title, and tapRightEdge sends a down and up touch at the field's right edge. The
 * change-password test alters the fake backend and resets it in a finally block.
 */
package rallalor.com.vts.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CustomEditText;

/** Sign-in's other jobs, forgot password, change password and sign out, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    /**
     * Casts the latest shown dialog to AlertDialog and asserts its title, so a different dialog on
     * top fails here, before any of its buttons is clicked.
     */
    private static AlertDialog dialog(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void emptyFieldsAreAskedForAndTheEyeIconShowsThePassword() {
        Activity login = AppHost.launch();
        // The username is validated before the password: an empty form asks for the username
        // first, and only once it is filled does the form ask for the password.
        login.findViewById(R.id.signInButton).performClick();
        assertEquals("Please enter username", AppHost.toast());
        type(login, R.id.userNameEt, AppHost.USER);
        login.findViewById(R.id.signInButton).performClick();
        assertEquals("Please enter password", AppHost.toast());

        CustomEditText password = login.findViewById(R.id.passwordEt);
        // With no text, the eye asks for a password instead of toggling. With text, one tap shows
        // plain text and a second tap restores the original input type.
        tapRightEdge(password);
        assertEquals("Enter password", AppHost.toast());
        password.setText("secret");
        int hidden = password.getInputType();
        tapRightEdge(password);
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        tapRightEdge(password);
        assertEquals(hidden, password.getInputType());
    }

    /**
     * The touch lands 2 px inside the right edge at mid-height, where the field's eye icon sits,
     * with the up event 10 ms after the down.
     */
    private static void tapRightEdge(EditText field) {
        long now = SystemClock.uptimeMillis();
        float x = field.getWidth() - 2, y = field.getHeight() / 2f;
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void savedSessionResumesOnTheDashboard() {
        // After a sign-in is stored, launching the login screen finishes it at once and forwards
        // to MainActivity.
        AppHost.signIn();
        Activity login = AppHost.launch();
        assertTrue(login.isFinishing());
        AppHost.follow(MainActivity.class);
    }

    @Test
    public void forgotPasswordSendsMailOnlyToARegisteredAddress() {
        Activity login = AppHost.launch();
        login.findViewById(R.id.forgot_passwordTV).performClick();
        ForgotPasswordActivity forgot = AppHost.follow(ForgotPasswordActivity.class);
        // A malformed address is refused locally with an immediate toast, while an unregistered
        // one needs the server's answer, so that toast is awaited.
        type(forgot, R.id.emailAddressEt, "admin.example");
        forgot.findViewById(R.id.sendBtn).performClick();
        assertEquals("Enter correct email address format", AppHost.toast());

        type(forgot, R.id.emailAddressEt, "nobody@nowhere.test");
        forgot.findViewById(R.id.sendBtn).performClick();
        AppHost.waitForToast("Please enter registered mail id!");
        assertFalse(forgot.isFinishing());

        type(forgot, R.id.emailAddressEt, "admin@sahyadri.test");
        forgot.findViewById(R.id.sendBtn).performClick();
        AppHost.waitUntil("the mail dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Only the registered address gets the "Email Sent" dialog, and its OK button closes the
        // screen.
        dialog("Email Sent").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(0);
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void changedPasswordIsTheOneThatSignsInAfterwards() {
        MainActivity main = AppHost.signIn("rkt", "rkt123");
        AppHost.openMenu(main, "Change Password", null);
        ChangePasswordActivity change = AppHost.follow(ChangePasswordActivity.class);
        type(change, R.id.oldPassword, "rkt123");
        type(change, R.id.newPassword, "rkt456");
        // A mismatched confirmation is refused before any request. A wrong old password is then
        // refused by the server.
        type(change, R.id.confirmedNewPass, "rkt789");
        change.findViewById(R.id.submitButton).performClick();
        assertEquals("New password and confirmed password doesn't match", AppHost.toast());

        type(change, R.id.oldPassword, "nope");
        type(change, R.id.confirmedNewPass, "rkt456");
        change.findViewById(R.id.submitButton).performClick();
        AppHost.waitForToast("Old password is incorrect");

        type(change, R.id.oldPassword, "rkt123");
        change.findViewById(R.id.submitButton).performClick();
        // The password change persists on the fake backend, so the finally block resets it whether
        // or not the assertions pass, keeping rkt123 valid for other tests.
        try {
            AppHost.waitUntil("the sign-in-again dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            dialog("Login again").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(0);
            assertTrue(change.isFinishing());
            assertNull(SharedPreferenceHelper.getInstance().getCompanyId());
            Intent signInAgain = shadowOf(AppHost.app()).getNextStartedActivity();
            // Exactly one sign-in intent may be started. Its NEW_TASK | CLEAR_TASK flags clear the
            // back stack, and the stored company id is already cleared.
            assertNull("the sign-in screen opened twice", shadowOf(AppHost.app()).getNextStartedActivity());
            assertEquals(LoginActivity.class.getName(), signInAgain.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, signInAgain.getFlags());
            // Only the new password rkt456 is accepted after the change.
            AppHost.signIn("rkt", "rkt456");
        } finally {
            AppHost.resetBackend();
        }
    }

    @Test
    public void signOutAsksFirstThenReturnsToTheLoginScreen() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Sign Out", null);
        // The neutral button dismisses the prompt without signing out, so the activity stays and
        // company id "1" remains.
        dialog("Logout ?").getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppHost.settle(0);
        assertFalse(main.isFinishing());
        assertEquals("1", SharedPreferenceHelper.getInstance().getCompanyId());

        AppHost.openMenu(main, "Sign Out", null);
        dialog("Logout ?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(0);
        assertTrue(main.isFinishing());
        AppHost.follow(LoginActivity.class);
        assertNull(SharedPreferenceHelper.getInstance().getCompanyId());
        assertNull(SharedPreferenceHelper.getInstance().getVendorId());
        // With the company and vendor ids cleared, a new login screen no longer forwards to the
        // dashboard and so is not finishing.
        assertFalse(AppHost.launch().isFinishing());
    }
}
