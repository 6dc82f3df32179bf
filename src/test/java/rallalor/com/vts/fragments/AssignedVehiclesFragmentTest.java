/*
 * Drives the assigned-vehicles screen, reached from its footer tab, under Robolectric. The test
 * signs in and reads the vehicle and driver columns of the list. It then taps rows to open each
 * trip's stops dialog and reads the stop names, and finally filters the list by a partial driver
 * name. The private helper `stops` uses ShadowDialog's latest-dialog tracking to find the dialog a
 * tap opened, and it closes that dialog before returning.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static rallalor.com.vts.AppHost.column;
import static rallalor.com.vts.AppHost.layout;
import static rallalor.com.vts.AppHost.row;
import static rallalor.com.vts.AppHost.search;
import static rallalor.com.vts.fragments.MasterListHost.list;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AssignedVehiclesFragmentTest {

    @Test
    public void footerTabListsVehiclesOnTripsAndARowShowsItsTripsStops() {
        MainActivity main = AppHost.signIn();
        main.findViewById(R.id.assignedVehicleView).performClick();
        RecyclerView rv = list(main, R.id.assignedVehicleRv);
        assertEquals(Arrays.asList("MH12AB1234", "MH12JK7890", "MH12CD5678"), column(rv, R.id.vehicleModelTv));
        assertEquals(Arrays.asList("Suresh Patil", "Ganesh Pawar", "Anil Jadhav"), column(rv, R.id.driverNameTv));

        // The stops run in consecutive hourly slots. The first trip's last stop is also the second
        // trip's first stop.
        assertEquals(Arrays.asList("Phase 1 (08:30- 09:30 )", "Wakad (09:30- 10:30 )", "Nigdi (10:30- 11:30 )",
                "Bhosari (11:30- 12:30 )", "Plot A-22 (12:30- 13:30 )"), stops(rv, 0));
        assertEquals(Arrays.asList("Plot A-22 (08:30- 09:30 )", "Bhosari (09:30- 10:30 )", "Pune Station (10:30- 11:30 )",
                "Koregaon Park (11:30- 12:30 )", "Mundhwa Road (12:30- 13:30 )"), stops(rv, 1));

        // A partial first name narrows the three rows to the one row whose driver matches. The
        // list is looked up again afterwards rather than reusing the earlier reference.
        search(main, "Ganesh");
        rv = list(main, R.id.assignedVehicleRv);
        assertEquals(Arrays.asList("MH12JK7890"), column(rv, R.id.vehicleModelTv));
    }

    /** Taps the row and reads the stop names of the dialog it opens, then closes it. */
    private static List<String> stops(RecyclerView rv, int position) {
        // Keeping the dialog that was latest before the tap lets the wait tell a newly opened
        // stops dialog apart from an older one that is still recorded as latest.
        Dialog before = ShadowDialog.getLatestDialog();
        row(rv, position).performClick();
        // The dialog can appear after the click returns. The wait therefore needs both a new
        // dialog and its stops list before anything is read.
        AppHost.waitUntil("the stops dialog", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.assignedVehicleStopsRv) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        List<String> names = column(layout(dialog.findViewById(R.id.assignedVehicleStopsRv)), R.id.stopNameTv);
        dialog.findViewById(R.id.closeBtn).performClick();
        return names;
    }
}
