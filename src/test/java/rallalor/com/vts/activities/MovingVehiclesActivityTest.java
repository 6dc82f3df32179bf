/*
 * Opens the moving-vehicles list from the dashboard's footer and checks the rows, the search
 * filter, the empty-state view and the switch to the map when a row is tapped. The static rows
 * helper turns each visible row into one string for whole-list comparisons. Fresh state comes from
 * MovingVehiclesFragmentTest.startAfresh before each test.
 */
package rallalor.com.vts.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.fragments.MovingVehiclesFragment;
import rallalor.com.vts.fragments.MovingVehiclesFragmentTest;
import rallalor.com.vts.fragments.MovingVehiclesListFragment;

@RunWith(RobolectricTestRunner.class)
public class MovingVehiclesActivityTest {

    @Before
    public void setUp() {
        MovingVehiclesFragmentTest.startAfresh();
    }

    @Test
    public void movingTabListsTheMovingVehiclesSearchNarrowsThemAndARowOpensTheMap() {
        MainActivity main = AppHost.signIn();
        main.findViewById(R.id.movingVehicleView).performClick();
        MovingVehiclesActivity moving = AppHost.follow(MovingVehiclesActivity.class);
        assertEquals("Moving Vehicles", moving.getSupportActionBar().getTitle());
        assertTrue(AppHost.fragment(moving) instanceof MovingVehiclesListFragment);
        RecyclerView rv = moving.findViewById(R.id.movingVehicleListRv);
        // The adapter is attached only once the list data arrives, so rows are read after this
        // wait.
        AppHost.waitUntil("the moving list", () -> rv.getAdapter() != null);
        // the backend's moving vehicles (101, 102, 105), not the idle or silent ones
        assertEquals(List.of("MH12AB1234 Suresh Patil 9876501101", "MH12CD5678 Anil Jadhav 9876501102",
                "MH12JK7890 Ganesh Pawar 9890401105"), rows(rv));

        SearchView search = AppHost.searchView(moving);
        // The search matches a driver's name case-insensitively, here "pawar" against Ganesh
        // Pawar, and a registration regardless of case.
        search.setQuery("pawar", false);
        assertEquals(List.of("MH12JK7890 Ganesh Pawar 9890401105"), rows(rv));
        search.setQuery("MH12cd", false);
        assertEquals(List.of("MH12CD5678 Anil Jadhav 9876501102"), rows(rv));
        // None of the three moving vehicles is registered under MH14, so the list is empty and the
        // no-data view becomes visible.
        search.setQuery("MH14", false);
        assertEquals(0, rows(rv).size());
        assertEquals(View.VISIBLE, moving.findViewById(R.id.noDataLL).getVisibility());
        search.setQuery("", false);
        assertEquals(3, rows(rv).size());

        // Position 1 is MH12CD5678; after the tap, 200 ms of settling lets the map fragment
        // replace the list.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.settle(200);
        assertTrue(AppHost.fragment(moving) instanceof MovingVehiclesFragment);
    }

    /** Each row's registration, driver and driver number, after a layout pass. */
    static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (View row : AppHost.rows(rv)) {
            // Fields are joined with single spaces, for example "MH12AB1234 Suresh Patil
            // 9876501101", so each row compares as a single string.
            out.add(AppHost.text(row, R.id.regNoTv) + " " + AppHost.text(row, R.id.driverNameTv) + " " + AppHost.text(row, R.id.driverNumberTv));
        }
        return out;
    }
}
