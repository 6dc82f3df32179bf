/*
 * Checks the daily activity report. The test picks a three-day range and waits for each day's
 * first ignition time and distance. It switches vehicle and checks the new values, filters by one
 * day with the search, and then checks that a start after the end is refused with a toast and that
 * correcting the end reloads the list.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.ReportHost.pickRange;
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
public class DailyActivityReportListFragmentTest {

    @Test
    public void showsTheChosenVehiclesDaysForTheRangeAndSearchesThem() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Reports", "Daily Activity Report");
        View screen = AppHost.fragment(main).getView();
        RecyclerView rv = screen.findViewById(R.id.dailyActivityReportRv);
        pickRange(screen, rv, "2026-12-14", "2026-12-16");
        waitForColumn(rv, R.id.firstIgnitionOnTv, AppHost.day("2026-12-14") + " 08:30:03", AppHost.day("2026-12-15") + " 08:40:21",
                AppHost.day("2026-12-16") + " 08:50:57");
        // There is one row per day of the range, in date order.
        waitForColumn(rv, R.id.totalDistanceTv, "29.7 Km", "34.6 Km", "16.0 Km");

        // Picking another vehicle reloads the same range for that vehicle.
        ReportHost.pickVehicle(main, screen.findViewById(R.id.selectVehicle), "MH14EF9012");
        waitForColumn(rv, R.id.firstIgnitionOnTv, AppHost.day("2026-12-14") + " 09:15:53", AppHost.day("2026-12-15") + " 09:25:38",
                AppHost.day("2026-12-16") + " 08:00:02");
        waitForColumn(rv, R.id.lastLocationTv, "Plot A-22, MIDC Phase 2, Chakan, Pune 410501",
                "Mundhwa Road, Mundhwa, Pune 411036", "Mumbai-Bangalore Highway, Wakad, Pune 411057");

        // Searching the third day's date leaves only that day's row, so its idle time is the
        // single value.
        AppHost.search(main, AppHost.day("2026-12-16").toString(), 0);
        waitForColumn(rv, R.id.idleTimeTv, "07:00:00");
        // The search is cleared so the date checks below see every row.
        AppHost.search(main, "", 0);

        AppHost.pickDate(screen.findViewById(R.id.startDateTimeBtn), AppHost.day("2026-12-15"));
        // An end date before the start date is refused with a toast.
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-14"));
        AppHost.waitForToast("Start date should not be greater than end date");
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-15"));
        // With the end set to the start day, the range covers one day and so gives a single row.
        waitForColumn(rv, R.id.totalDistanceTv, "31.7 Km");
    }
}
