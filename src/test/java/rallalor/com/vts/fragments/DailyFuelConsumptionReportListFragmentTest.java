/*
 * Checks the daily fuel consumption report for one vehicle. The test opens the screen through
 * ReportWalk, picks a three-day range and checks the per-day rows. It then switches vehicle,
 * filters by date, narrows the range by moving the end date, and checks the two date-range toasts.
 * Rows are read as whole-row strings from AppHost.lines, so each check looks for values anywhere
 * in a row.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rallalor.com.vts.ReportHost.pickRange;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DailyFuelConsumptionReportListFragmentTest {

    @Test
    public void dailyFuelOfTheChosenVehicleAndRangeWithSearchAndTheRangeCheck() {
        MainActivity main = AppHost.signIn();
        View screen = ReportWalk.open(main, "Daily Fuel Consumption", DailyFuelConsumptionReportListFragment.class).requireView();
        RecyclerView rv = screen.findViewById(R.id.dailyFuelConsumptionRv);
        // MH12AB1234 from the data's first day to its last (today)
        pickRange(screen, rv, "2026-12-14", "2026-12-16");
        List<String> rows = AppHost.lines(AppHost.waitCount(rv, 3));
        // The row text is passed as the assertion message, so a failure shows the whole row.
        assertTrue(rows.get(0), rows.get(0).contains(AppHost.day("2026-12-14").toString()) && rows.get(0).contains("31.5") && rows.get(0).contains("27.9"));
        assertTrue(rows.get(2), rows.get(2).contains(AppHost.day("2026-12-16").toString()) && rows.get(2).contains("Suresh Patil"));

        ReportWalk.pickVehicle(main, (Spinner) screen.findViewById(R.id.selectVehicle), "MH12CD5678");
        // The rows change only after the spinner pick takes effect. Waiting for the new vehicle's
        // driver name avoids reading the previous vehicle's rows.
        AppHost.waitUntil("MH12CD5678's days", () -> AppHost.lines(rv).toString().contains("Anil Jadhav"));
        rows = AppHost.lines(rv);
        assertEquals(3, rows.size());
        assertTrue(rows.get(1), rows.get(1).contains(AppHost.day("2026-12-15").toString()) && rows.get(1).contains("25.0") && rows.get(1).contains("52.4"));

        AppHost.search(main, AppHost.day("2026-12-16").toString());
        rows = AppHost.lines(rv);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("47.9"));
        AppHost.search(main, "");

        // Moving the end date back to the range's first day leaves one day, so one row is
        // expected.
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-14"));
        rows = AppHost.lines(AppHost.waitCount(rv, 1));
        assertTrue(rows.get(0), rows.get(0).contains("36.0") && rows.get(0).contains("31.8"));

        // Changing the start date alone asks for an end date again. Repicking an end before that
        // start is then refused.
        AppHost.pickDate(screen.findViewById(R.id.startDateTimeBtn), AppHost.day("2026-12-15"));
        assertEquals("Please select end date", AppHost.toast());
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-14"));
        assertEquals("Start date should not be greater than end date", AppHost.toast());
    }
}
