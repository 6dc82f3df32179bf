/*
 * Walks the geofencing report. It picks a range for the first vehicle and checks its event times,
 * then switches vehicle and checks locations and the entry/exit column. It searches for entries,
 * refuses a start after the end with a toast, and then accepts a corrected end. waitForColumn
 * polls each column until it holds exactly the expected texts.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.ReportHost.waitForColumn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.ReportHost;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class GeoFenceReportListFragmentTest {

    @Test
    public void showsTheChosenVehiclesGeofenceEventsForTheRangeAndSearchesThem() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Reports", "Geofencing Report");
        View screen = AppHost.fragment(main).getView();
        RecyclerView rv = screen.findViewById(R.id.geoFenceReportListRv);
        // the first vehicle's month so far loads; then the range is picked
        ReportHost.pickRange(screen, rv, "2026-12-14", "2026-12-16");
        // Two events per day over three days give six times, in date order.
        waitForColumn(rv, R.id.transitTimeTv, AppHost.day("2026-12-14") + " 08:30:03", AppHost.day("2026-12-14") + " 11:06:38",
                AppHost.day("2026-12-15") + " 08:40:21", AppHost.day("2026-12-15") + " 11:16:05",
                AppHost.day("2026-12-16") + " 08:50:57", AppHost.day("2026-12-16") + " 11:26:15");

        ReportHost.pickVehicle(main, screen.findViewById(R.id.selectVehicle), "MH14LM2345");
        waitForColumn(rv, R.id.locationTv, "Plot A-22, MIDC Phase 2, Chakan, Pune 410501", "Nigdi, Pune",
                "Nigdi, Pune", "Hadapsar Yard, Pune");
        // For this report, the view with id driverNameTv carries the Exit/Entry text.
        waitForColumn(rv, R.id.driverNameTv, "Exit", "Entry", "Exit", "Entry");

        // The lower-case query leaves exactly the two rows that show Entry.
        AppHost.search(main, "entry", 0);
        waitForColumn(rv, R.id.transitTimeTv, AppHost.day("2026-12-14") + " 12:51:06", AppHost.day("2026-12-15") + " 13:01:27");
        AppHost.search(main, "", 0);

        AppHost.pickDate(screen.findViewById(R.id.startDateTimeBtn), AppHost.day("2026-12-15"));
        // The end is before the start, so a toast is expected and no reload.
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-14"));
        AppHost.waitForToast("Start date should not be greater than end date");
        // With the end corrected, the range begins at the later start picked above, so only two
        // events of this vehicle remain.
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-16"));
        waitForColumn(rv, R.id.vehicleRegNoTv, "MH14LM2345", "MH14LM2345");
        waitForColumn(rv, R.id.transitTimeTv, AppHost.day("2026-12-15") + " 10:25:57", AppHost.day("2026-12-15") + " 13:01:27");
    }
}
