/*
 * Drives the trip alerts screen end to end as the vendor login. The dashboard's alert tile opens
 * the tabbed activity, and its two alerts are checked in order. View All opens the full list,
 * where a search leaves one alert whose row opens a detail dialog. Clear All then empties the
 * tabbed list. The static signIn helper lets any test log in with chosen credentials.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.AllTripAlertsActivity;
import rallalor.com.vts.activities.MainActivity;
import rallalor.com.vts.activities.TripSummaryComplianceActivity;

@RunWith(RobolectricTestRunner.class)
public class TripAlertsListFragmentTest {

    @Before
    @After
    public void signedOutAndUnlinked() {
        LiveMovingVehiclesMapFragmentTest.signOutAndUnlink();
        AppHost.resetBackend();
    }

    /** Signed in as the vendor user, whose two trip alerts (vehicle MH12JK7890) the clearing removes from the stand-in. */
    @Test
    public void tripAlertsListViewAllAndClearAll() {
        MainActivity main = signIn("rkt", "rkt123");
        AppHost.fragment(main).getView().findViewById(R.id.tripAlertView).performClick();
        TripSummaryComplianceActivity tabs = AppHost.follow(TripSummaryComplianceActivity.class);
        RecyclerView list = tabs.findViewById(R.id.movingVehicleListRv);
        // The rows arrive after the activity opens, so the row count is polled before any text is
        // read; the first row must hold the halt alert and the second the geofence exit.
        AppHost.waitUntil("trip alerts", () -> LiveMovingVehiclesMapFragmentTest.rowTexts(list).size() == 2);
        List<List<String>> rows = LiveMovingVehiclesMapFragmentTest.rowTexts(list);
        assertTrue(rows.toString(), rows.get(0).contains("Halt at Bhosari for 18 min") && rows.get(1).contains("Vehicle left source geofence"));

        tabs.findViewById(R.id.viewAllLL).performClick();
        AllTripAlertsActivity all = AppHost.follow(AllTripAlertsActivity.class);
        RecyclerView allList = all.findViewById(R.id.movingVehicleListRv);
        AppHost.waitUntil("all trip alerts", () -> LiveMovingVehiclesMapFragmentTest.rowTexts(allList).size() == 2);
        SearchView search = AppHost.searchView(all);
        search.setQuery("10:32", false);
        assertEquals(1, LiveMovingVehiclesMapFragmentTest.rowTexts(allList).size());
        LiveMovingVehiclesMapFragmentTest.click(allList, 0);
        // getLatestDialog returns the dialog the row tap just showed; its driverDlNo view carries
        // the alert's date and time.
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("MH12JK7890", ((TextView) detail.findViewById(R.id.vehicleRegNoTv)).getText().toString());
        assertEquals(AppHost.day("2026-12-16") + " 10:32:41", ((TextView) detail.findViewById(R.id.driverDlNo)).getText().toString());
        detail.dismiss();
        // Finishing the full list returns to the tabbed activity, whose Clear All button is tapped
        // next.
        all.finish();

        tabs.findViewById(R.id.clearAllLL).performClick();
        // The toast's count matches the two alerts seen above; after clearing, the empty-state
        // layout shows and the bar holding View All and Clear All is hidden.
        AppHost.waitForToast("2 trip alerts cleared");
        AppHost.waitUntil("no trip alerts", () -> tabs.findViewById(R.id.noDataLL).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tabs.findViewById(R.id.viewAndClearLL).getVisibility());
    }

    /** AppHost.signIn with another user. */
    static MainActivity signIn(String user, String password) {
        // Fills the login form of a freshly launched activity and taps sign-in; the
        // peekNextStartedActivity wait holds until the app has queued its next activity, which
        // follow then brings up as MainActivity.
        Activity login = AppHost.launch();
        ((TextView) login.findViewById(R.id.userNameEt)).setText(user);
        ((TextView) login.findViewById(R.id.passwordEt)).setText(password);
        login.findViewById(R.id.signInButton).performClick();
        AppHost.waitUntil("the dashboard", () -> shadowOf(AppHost.app()).peekNextStartedActivity() != null);
        MainActivity main = AppHost.follow(MainActivity.class);
        AppHost.waitUntil("the live map", () -> AppHost.fragment(main) != null);
        // Idling the main looper runs the tasks already posted there, so the caller gets a
        // dashboard with no pending UI work.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
