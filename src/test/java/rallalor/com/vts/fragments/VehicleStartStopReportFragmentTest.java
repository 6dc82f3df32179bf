/*
 * Checks the vehicle start stop report from the Reports menu. The opening load is narrowed to a
 * three-day range, and then the vehicle spinner is switched. A search by a date's month and day
 * follows, then the two date-order toasts, and the test ends on a one-day range. Each
 * waitForColumn call gives every expected value of one column in row order.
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
public class VehicleStartStopReportFragmentTest {

    @Test
    public void showsTheChosenVehiclesStartsAndStopsForTheRangeAndSearchesThem() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Reports", "Vehicle Start Stop Report");
        View screen = AppHost.fragment(main).getView();
        RecyclerView rv = screen.findViewById(R.id.vehicleStartStopRv);
        // the first vehicle by registration loads for the month so far; then the range is picked
        ReportHost.pickRange(screen, rv, "2026-12-14", "2026-12-16");
        waitForColumn(rv, R.id.startedMovingTimeTv, AppHost.day("2026-12-14") + " 08:30:03", AppHost.day("2026-12-15") + " 08:40:21",
                AppHost.day("2026-12-16") + " 08:50:57");

        ReportHost.pickVehicle(main, screen.findViewById(R.id.selectVehicle), "MH12CD5678");
        waitForColumn(rv, R.id.startedMovingTimeTv, AppHost.day("2026-12-14") + " 09:00:56", AppHost.day("2026-12-15") + " 09:10:42",
                AppHost.day("2026-12-16") + " 09:20:16");
        // Every row shows the picked registration, so the list holds only that vehicle's runs.
        waitForColumn(rv, R.id.vehicleRegNoTv, "MH12CD5678", "MH12CD5678", "MH12CD5678");

        // substring(5) drops the year and its dash from the yyyy-MM-dd text, so the query matches
        // by month and day and leaves only that day's row.
        AppHost.search(main, AppHost.day("2026-12-15").toString().substring(5), 0); // "MM-dd"
        waitForColumn(rv, R.id.stoppedMovingTimeTv, AppHost.day("2026-12-15") + " 10:34:01");
        AppHost.search(main, "", 0);
        waitForColumn(rv, R.id.driverNameTv, "Anil Jadhav", "Anil Jadhav", "Anil Jadhav");

        // A lone start date prompts for the end, and an end before the start is refused, so both
        // dates are picked again below.
        AppHost.pickDate(screen.findViewById(R.id.startDateTimeBtn), AppHost.day("2026-12-16"));
        AppHost.waitForToast("Please select end date");
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-14"));
        AppHost.waitForToast("Start date should not be greater than end date");

        AppHost.pickDate(screen.findViewById(R.id.startDateTimeBtn), AppHost.day("2026-12-15"));
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-15"));
        // A valid one-day range lists only that day's start time.
        waitForColumn(rv, R.id.startedMovingTimeTv, AppHost.day("2026-12-15") + " 09:10:42");
    }
}
