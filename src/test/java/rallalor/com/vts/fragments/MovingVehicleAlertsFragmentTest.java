/*
 * Drives the moving-vehicle alerts screen under Robolectric. It signs in, opens the screen from
 * the Alert menu, and checks the alert messages and the first row's fields for the starting day,
 * then for a day picked with the date button. It then taps a row and reads the detail dialog's
 * labels and the single marker on its map. Finally it dismisses the dialog and narrows the list
 * with a search. The messages helper passes an expected row count to AppHost.waitCount before
 * reading the alertMessage column, so every list check is tied to a row count.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static rallalor.com.vts.AppHost.row;
import static rallalor.com.vts.AppHost.search;
import static rallalor.com.vts.AppHost.text;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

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
public class MovingVehicleAlertsFragmentTest {

    @Test
    public void tripAlertsOfTheChosenDayWithARowsDetail() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Alert", "Moving Vehicle Alerts");
        RecyclerView rv = main.findViewById(R.id.alertsListRv);
        // The starting day has four alerts, and "Vehicle left source geofence" appears twice;
        // messages returns a list, so equal texts from different rows are both kept.
        assertEquals(Arrays.asList("Halt at Bhosari for 18 min", "Vehicle left source geofence", "Vehicle reached stop Wakad",
                "Vehicle left source geofence"), messages(rv, 4));
        // The first row is checked field by field: alert type, registration, date with time, stop
        // name and schedule date. The expected dates come from AppHost.day, so they match whatever
        // text that helper gives.
        assertEquals(Arrays.asList("Pickup", "MH12JK7890", AppHost.day("2026-12-16") + " 11:20:45", "Chakan Distribution Hub",
                        AppHost.day("2026-12-16").toString()),
                Arrays.asList(text(row(rv, 0), R.id.alertTypeTv), text(row(rv, 0), R.id.regNoTv), text(row(rv, 0), R.id.alertDateTimeTv),
                        text(row(rv, 0), R.id.stoppageNameTv), text(row(rv, 0), R.id.scheduleDateTv)));
        // Picking the day before the starting day reloads the list with two alerts.
        AppHost.pickDate(main.findViewById(R.id.dateBtn), AppHost.day("2026-12-15"));
        assertEquals(Arrays.asList("Overspeed 74 km/h on route", "Unscheduled halt of 25 min"), messages(rv, 2));

        row(rv, 0).performClick();
        // The row's click shows a dialog, and the latest dialog Robolectric recorded is taken as
        // the detail.
        Dialog detail = ShadowDialog.getLatestDialog();
        // The labels are read from the dialog's root view, found through one of its own labels.
        View content = detail.findViewById(R.id.vehicleRegNoTv).getRootView();
        assertEquals(Arrays.asList("MH14EF9012", "868712034567103", AppHost.day("2026-12-15") + " 11:13:48"),
                Arrays.asList(text(content, R.id.vehicleRegNoTv), text(content, R.id.driverNameTv), text(content, R.id.driverDlNo)));
        // The one-slot array lets the callback hand the map out, because a lambda can only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) detail.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        AppHost.waitUntil("the alert's marker", () -> map[0] != null && map[0].getMarkers().size() == 1);
        assertEquals(73.864356, map[0].getMarkers().get(0).getPosition().longitude, 1e-6);
        // The dialog is closed before the search, so the search acts on the list screen.
        detail.dismiss();

        search(main, "halt");
        // Of the two alerts on that day, only "Unscheduled halt of 25 min" contains "halt".
        assertEquals(Arrays.asList("Unscheduled halt of 25 min"), messages(rv, 1));
    }

    private static List<String> messages(RecyclerView rv, int count) {
        return AppHost.column(AppHost.waitCount(rv, count), R.id.alertMessage);
    }
}
