/*
 * Checks the daily report for one vehicle and day. The date button starts on the current day, and
 * the location log shows fourteen rows with the driver card visible. Picking an earlier date and
 * then another vehicle each reload the log, and the vehicle pick also changes the driver card. A
 * coordinate search narrows the log to one row. ReportWalk opens the screen and picks vehicles.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DailyReportFragmentTest {

    @Test
    public void driverCardAndLocationLogOfTheChosenVehicleAndDayWithSearch() {
        MainActivity main = AppHost.signIn();
        View screen = ReportWalk.open(main, "Daily Report", DailyReportFragment.class).requireView();
        RecyclerView rv = screen.findViewById(R.id.monthlyReportRv);
        TextView driver = screen.findViewById(R.id.driverNameTv);
        // The button text is compared through AppHost.BUTTON_DATE, so it shows which day the
        // screen loaded on opening.
        assertEquals(AppHost.BUTTON_DATE.format(AppHost.day("2026-12-16")), ((TextView) screen.findViewById(R.id.selectDateTimeBtn)).getText().toString());
        // MH12AB1234 today
        List<String> rows = AppHost.lines(AppHost.waitCount(rv, 14));
        assertTrue(rows.get(0), rows.get(0).contains(AppHost.day("2026-12-16") + " 08:50:57") && rows.get(0).contains("18.5913"));
        assertTrue(rows.get(1), rows.get(1).contains("47") && rows.get(1).contains("Hinjewadi to Bhosari, Pune"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.driveDetailsCV).getVisibility());
        assertEquals("Suresh Patil", driver.getText().toString());
        assertEquals("MH1220150012345", ((TextView) screen.findViewById(R.id.driverDlNoTv)).getText().toString());

        AppHost.pickDate(screen.findViewById(R.id.selectDateTimeBtn), AppHost.day("2026-12-14"));
        // The list reloads after the pick, so the test waits for the new day's first timestamp
        // before counting rows.
        AppHost.waitUntil("the log of two days ago", () -> AppHost.lines(rv).toString().contains(AppHost.day("2026-12-14") + " 08:30:03"));
        assertEquals(14, AppHost.lines(rv).size());

        ReportWalk.pickVehicle(main, (Spinner) screen.findViewById(R.id.selectVehicle), "MH14EF9012");
        // The test waits on the new driver's name before reading the log, so the rows are read
        // only after the vehicle switch.
        AppHost.waitUntil("MH14EF9012's log", () -> "Vijay Shinde".equals(driver.getText().toString()));
        rows = AppHost.lines(rv);
        assertEquals(14, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains(AppHost.day("2026-12-14") + " 09:15:53") && rows.get(0).contains("Wakad Parking to Chakan, Pune"));

        // A latitude prefix matches a single log row.
        AppHost.search(main, "18.5992");
        rows = AppHost.lines(rv);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("09:15:53"));
        AppHost.search(main, "");
        // Clearing the search restores all fourteen rows.
        assertEquals(14, AppHost.lines(rv).size());
    }
}
