/*
 * Checks the distance report. After the first vehicle's default load, picking a three-day range
 * gives one row per day. Switching vehicle gives that vehicle's rows, a month-day search narrows
 * them to one, and moving the end date back shortens the range. Finally the two range toasts are
 * checked.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.ReportHost;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DistanceReportListFragmentTest {

    @Test
    public void distanceOfTheChosenVehicleAndRangeWithSearchAndTheRangeCheck() {
        MainActivity main = AppHost.signIn();
        View screen = ReportWalk.open(main, "Distance Report", DistanceReportListFragment.class).requireView();
        RecyclerView rv = screen.findViewById(R.id.distanceReportRv);
        // the first vehicle's month so far loads; then the range is picked
        ReportHost.pickRange(screen, rv, "2026-12-14", "2026-12-16");
        List<String> rows = AppHost.lines(AppHost.waitCount(rv, 3));
        assertTrue(rows.get(0), rows.get(0).contains("MH12AB1234") && rows.get(0).contains(AppHost.day("2026-12-14").toString()) && rows.get(0).contains("29.7"));
        assertTrue(rows.get(1), rows.get(1).contains("34.6") && rows.get(1).contains("MH1220150012345"));

        ReportWalk.pickVehicle(main, (Spinner) screen.findViewById(R.id.selectVehicle), "MH12GH3456");
        // For this vehicle the range gives two rows: the first day at 12.6 and the second at 4.9.
        rows = AppHost.lines(AppHost.waitCount(rv, 2));
        assertTrue(rows.get(0), rows.get(0).contains("MH12GH3456") && rows.get(0).contains("12.6") && rows.get(0).contains("Bolero Maxx HD"));
        assertTrue(rows.get(1), rows.get(1).contains(AppHost.day("2026-12-15").toString()) && rows.get(1).contains("4.9"));

        // Index 5 skips the four-digit year and its dash, so the search term is only the month and
        // day.
        AppHost.search(main, AppHost.day("2026-12-15").toString().substring(5)); // "MM-dd"
        rows = AppHost.lines(rv);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("4.9"));
        AppHost.search(main, "");

        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-14"));
        // With the end moved back to the first day, only that day's row is left.
        rows = AppHost.lines(AppHost.waitCount(rv, 1));
        assertTrue(rows.get(0), rows.get(0).contains("12.6"));

        // A new start alone asks for an end date, and an end before the start is then refused.
        AppHost.pickDate(screen.findViewById(R.id.startDateTimeBtn), AppHost.day("2026-12-15"));
        assertEquals("Please select end date", AppHost.toast());
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-14"));
        assertEquals("Start date should not be greater than end date", AppHost.toast());
    }
}
