/*
 * Exercises the fuel refill report. A picked range shows the first vehicle's two refills, and a
 * vehicle switch reloads another vehicle's refills. A month-day search narrows them, and an
 * earlier end date reloads one row. Picking a start alone, then a start after the end, gives the
 * two range toasts. Vehicle picks go through ReportWalk and date picks through AppHost, and each
 * reload is awaited before reading.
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
public class FuelRefillReportFragmentTest {

    @Test
    public void refillsOfTheChosenVehicleAndRangeWithSearchAndTheRangeCheck() {
        MainActivity main = AppHost.signIn();
        View screen = ReportWalk.open(main, "Fuel Refill Report", FuelRefillReportFragment.class).requireView();
        RecyclerView rv = screen.findViewById(R.id.fuelRefillReportRv);
        // the first vehicle (MH12AB1234) loads from the 1st of the month to today; then the range is picked
        ReportHost.pickRange(screen, rv, "2026-12-03", "2026-12-16");
        // Two refills of the first vehicle fall within the picked range.
        List<String> rows = AppHost.lines(AppHost.waitCount(rv, 2));
        assertTrue(rows.get(0), rows.get(0).contains(AppHost.day("2026-12-05") + " 08:42:10") && rows.get(0).contains("20.0"));
        assertTrue(rows.get(1), rows.get(1).contains(AppHost.day("2026-12-12") + " 09:05:37") && rows.get(1).contains("MH12AB1234"));

        ReportWalk.pickVehicle(main, (Spinner) screen.findViewById(R.id.selectVehicle), "MH12CD5678");
        // The wait keys on a timestamp only the new vehicle's data holds. Both vehicles show two
        // rows, so a row count could not tell the two loads apart.
        AppHost.waitUntil("MH12CD5678's refills", () -> AppHost.lines(rv).toString().contains(AppHost.day("2026-12-15") + " 09:10:42"));
        rows = AppHost.lines(rv);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains(AppHost.day("2026-12-03") + " 17:48:02") && rows.get(0).contains("Anil Jadhav"));

        // The search text is the month-day part of a date, which matches one of the two refills.
        AppHost.search(main, AppHost.day("2026-12-15").toString().substring(5)); // "MM-dd"
        rows = AppHost.lines(rv);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("25.0"));
        AppHost.search(main, "");
        assertEquals(2, AppHost.lines(rv).size());

        // Moving only the end date earlier reloads the list, leaving one refill in range.
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-14"));
        AppHost.lines(AppHost.waitCount(rv, 1));

        AppHost.pickDate(screen.findViewById(R.id.startDateTimeBtn), AppHost.day("2026-12-15"));
        // Picking a new start asks for an end date again even though one was picked before.
        assertEquals("Please select end date", AppHost.toast());
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-14"));
        // The end date is now earlier than the new start, so the range is refused.
        assertEquals("Start date should not be greater than end date", AppHost.toast());
    }
}
