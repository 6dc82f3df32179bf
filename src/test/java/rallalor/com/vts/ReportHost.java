package rallalor.com.vts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import rallalor.com.vts.activities.SearchVehiclesActivity;

/** What the report screens share: the vehicle picker's round trip and waiting for a list's column. */
public final class ReportHost {

    private ReportHost() {
    }

    /**
     * Picks a report screen's range (data file days), start then end, as a user does once the screen has loaded: the
     * screen drops a request while one of its kind is in flight, so the report of its default range is answered first,
     * and the picked range's before the test goes on.
     */
    public static void pickRange(View screen, RecyclerView rv, String start, String end) {
        View progress = screen.findViewById(R.id.progressBarLL);
        AppHost.waitUntil("the first report", () -> rv.getAdapter() != null && progress.getVisibility() == View.GONE);
        AppHost.pickDate(screen.findViewById(R.id.startDateTimeBtn), AppHost.day(start));
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day(end));
        AppHost.waitUntil("the range's report", () -> progress.getVisibility() == View.GONE);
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
            return AppHost.column(activity.findViewById(R.id.vehicleRv), R.id.vehicleSpinnerTv);
        }

        /** Types into the picker's toolbar search, as a user does. */
        public void search(String text) {
            AppHost.search(activity, text, 0);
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

    /** Lets replies arrive until the list's column shows exactly these texts. */
    public static void waitForColumn(RecyclerView rv, int id, String... expected) {
        List<String> want = Arrays.asList(expected);
        try {
            AppHost.waitUntil("rows " + want, () -> want.equals(AppHost.column(rv, id)));
        } catch (AssertionError e) {
            assertEquals(want, AppHost.column(rv, id));
            throw e;
        }
    }
}
