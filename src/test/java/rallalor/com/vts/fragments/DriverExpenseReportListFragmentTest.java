/*
 * Checks the driver expense summary. A range pick lists twelve expense ids in an order that is not
 * by id. A narrower range keeps four of them, a driver-name search keeps one, and a reversed range
 * raises the toast. It reuses ids, texts and pickDate from ExpenseSummaryReportListFragmentTest.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static rallalor.com.vts.AppHost.search;
import static rallalor.com.vts.ReportHost.pickRange;
import static rallalor.com.vts.fragments.ExpenseSummaryReportListFragmentTest.ids;
import static rallalor.com.vts.fragments.ExpenseSummaryReportListFragmentTest.pickDate;
import static rallalor.com.vts.fragments.ExpenseSummaryReportListFragmentTest.texts;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DriverExpenseReportListFragmentTest {

    @Test
    public void listsTheExpensesOfTheRangeByDriverAndSearchesThem() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Reports", "Driver Expense Summary");
        RecyclerView rv = main.findViewById(R.id.expenseSummaryReportRv);
        pickRange(AppHost.fragment(main).requireView(), rv, "2026-12-01", "2026-12-16");
        assertEquals(Arrays.asList("8003", "8004", "8009", "8010", "8007", "8008", "8011", "8012", "8001", "8002", "8005", "8006"), ids(rv, 12));
        assertEquals(Arrays.asList("MH12CD5678", "Anil Jadhav", "9876501102", "8003", AppHost.day("2026-12-03").toString(), "Maintenance", "5600.0"), texts(rv, 0));
        // The start is picked first, so the end pick completes the range and reloads the list.
        pickDate(main, R.id.startDateTimeBtn, "2026-12-01");
        pickDate(main, R.id.endDateTimeBtn, "2026-12-05");
        assertEquals(Arrays.asList("8003", "8009", "8001", "8005"), ids(rv, 4));
        // The lowercase term still matches a capitalised name, so the filter ignores case.
        search(main, "patil");
        assertEquals(Arrays.asList("8001"), ids(rv, 1));
        // This start is later than the end picked next, which must be refused.
        pickDate(main, R.id.startDateTimeBtn, "2026-12-09");
        pickDate(main, R.id.endDateTimeBtn, "2026-12-02");
        assertEquals("Start date should not be greater than end date", AppHost.toast());
    }
}
