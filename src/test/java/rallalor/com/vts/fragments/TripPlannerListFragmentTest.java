/*
 * Checks the trip plan list opened from the Tracking menu. Each type spinner position loads a
 * different set of plans, and the compare button shows on the opening list's first row but not on
 * an upcoming plan. Tapping a plan opens a map activity whose markers and route line are checked.
 * The static regNos and map helpers are shared with other tests: regNos waits for a row count and
 * reads the registration column, and map waits for the SupportMapFragment and its asynchronous
 * GoogleMap.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;
import rallalor.com.vts.activities.ShowTripPlanMapActivity;

/** Tracking > Show Trip Plans: plans by type, and a plan's row opening its route on a map. */
@RunWith(RobolectricTestRunner.class)
public class TripPlannerListFragmentTest {

    /** The registration numbers of the list's rows, once the list shows the given count. */
    static List<String> regNos(RecyclerView list, int count) {
        return AppHost.column(AppHost.waitCount(list, count), R.id.vehicleRegNoTv);
    }

    /**
     * A one-element array holds the result because the getMapAsync lambda can only write through
     * an effectively final variable; the callback fills it later, so the value is polled rather
     * than read straight after the call.
     */
    public static GoogleMap map(FragmentActivity activity) {
        AppHost.waitUntil("the map fragment", () -> activity.getSupportFragmentManager().findFragmentById(R.id.map) != null);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        AppHost.waitUntil("the map", () -> map[0] != null);
        return map[0];
    }

    @Test
    public void plansOfEachTypeAndAPlanOnTheMap() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Tracking", "Show Trip Plans");
        RecyclerView list = main.findViewById(R.id.tripPlannerListRv);
        Spinner type = main.findViewById(R.id.tripPlanTypeSpinner);
        assertEquals(List.of("MH12AB1234", "MH12JK7890"), regNos(list, 2));
        // The subtitle's total follows the row count of the type shown.
        assertEquals("Total: 2", String.valueOf(main.getSupportActionBar().getSubtitle()));
        assertEquals(View.VISIBLE, AppHost.row(list, 0).findViewById(R.id.compareBtn).getVisibility());

        type.setSelection(1);
        assertEquals(List.of("MH12CD5678"), regNos(list, 1));
        type.setSelection(3);
        AppHost.waitUntil("expired plans", () -> regNos(list, 2).get(0).equals("MH14EF9012"));
        assertEquals(List.of("MH14EF9012", "MH12AB1234"), regNos(list, 2));
        // The upcoming list replaces the expired list, which also has two rows, so the wait keys
        // on the first registration number rather than on the count alone.
        type.setSelection(2);
        AppHost.waitUntil("upcoming plans", () -> regNos(list, 2).get(0).equals("MH14LM2345"));
        View row = AppHost.row(list, 1);
        assertEquals("Hinjewadi WH - Chakan Hub", ((TextView) row.findViewById(R.id.routeNameTv)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.compareBtn).getVisibility());

        row.performClick();
        ShowTripPlanMapActivity plan = AppHost.follow(ShowTripPlanMapActivity.class);
        assertEquals("MH12GH3456", ((TextView) plan.findViewById(R.id.vehicleRegNoTv)).getText().toString());
        assertEquals(AppHost.day("2026-12-19").toString(), ((TextView) plan.findViewById(R.id.scheduleDateTv)).getText().toString());
        GoogleMap map = map(plan);
        // Seven markers are expected, and in the list below the last two repeat the first and
        // fifth positions, which are the source and the destination.
        AppHost.waitUntil("the stops, source and destination", () -> map.getMarkers().size() == 7);
        AppHost.waitUntil("the planned route", () -> map.getPolylines().size() == 1);
        List<String> markers = ShowRouteListFragmentTest.positions(map.getMarkers());
        assertEquals(List.of("18.5913,73.7389", "18.5987,73.7627", "18.6492,73.7707", "18.6298,73.8446", "18.7606,73.8636",
                "18.5913,73.7389", "18.7606,73.8636"), markers);
        // The route's last point is checked with near against the destination's coordinates
        // instead of being compared for equality.
        ShowRouteListFragmentTest.near(18.7606, 73.8636, map.getPolylines().get(0).getPoints().get(
                map.getPolylines().get(0).getPoints().size() - 1));
    }
}
