package rallalor.com.vts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rallalor.com.vts.activities.SearchVehiclesActivity;

/** What the report screens share: the vehicle picker's round trip, date pickers, list rows and the toolbar search. */
public final class ReportHost {

    private ReportHost() {
    }

    /** Touches the vehicle spinner as a finger does and starts the picker it launched for a result. */
    public static Picker openPicker(FragmentActivity host, View spinner) {
        long now = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        ShadowActivity.IntentForResult sent = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("no activity started for a result", sent);
        assertEquals(SearchVehiclesActivity.class.getName(), sent.intent.getComponent().getClassName());
        return new Picker(host, sent, (SearchVehiclesActivity) AppHost.start(sent.intent));
    }

    /** Opens the picker, taps the row showing the registration and hands the result back to the screen. */
    public static void pickVehicle(FragmentActivity host, View spinner, String registration) {
        Picker picker = openPicker(host, spinner);
        picker.tap(registration);
        picker.deliver();
    }

    /** The vehicle picker opened from a report screen, as started for a result. */
    public static final class Picker {
        private final FragmentActivity host;
        private final ShadowActivity.IntentForResult sent;
        public final SearchVehiclesActivity activity;

        Picker(FragmentActivity host, ShadowActivity.IntentForResult sent, SearchVehiclesActivity activity) {
            this.host = host;
            this.sent = sent;
            this.activity = activity;
        }

        public List<String> rows() {
            return column(activity.findViewById(R.id.vehicleRv), R.id.vehicleSpinnerTv);
        }

        /** Types into the picker's toolbar search, as a user does. */
        public void search(String text) {
            ReportHost.search(activity, text);
        }

        public void tap(String registration) {
            RecyclerView rv = activity.findViewById(R.id.vehicleRv);
            int at = rows().indexOf(registration);
            assertTrue(registration + " not listed", at >= 0);
            rv.findViewHolderForAdapterPosition(at).itemView.performClick();
            assertTrue("picker still open", activity.isFinishing());
        }

        /** The picker has finished: its result (or none) goes back to the screen that launched it. */
        public void deliver() {
            ShadowActivity picker = shadowOf(activity);
            shadowOf(host).receiveResult(sent.intent, picker.getResultCode(), picker.getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The toolbar's search field (the menu's action_search action view). */
    public static SearchView searchView(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
    }

    public static void search(Activity activity, String text) {
        searchView(activity).setQuery(text, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a date button and sets the date in the DatePickerDialog it shows (month 1-12). */
    public static void pickDate(View button, int year, int month, int day) {
        button.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no date picker", dialog);
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row views the list shows, after laying it out on a tall screen. */
    public static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            out.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return out;
    }

    /** Lets replies arrive until the list's column shows exactly these texts. */
    public static void waitForColumn(RecyclerView rv, int id, String... expected) {
        List<String> want = Arrays.asList(expected);
        try {
            AppHost.waitUntil("rows " + want, () -> want.equals(column(rv, id)));
        } catch (AssertionError e) {
            assertEquals(want, column(rv, id));
            throw e;
        }
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The text each row of the list shows in the TextView with the given id. */
    public static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) {
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }
}
