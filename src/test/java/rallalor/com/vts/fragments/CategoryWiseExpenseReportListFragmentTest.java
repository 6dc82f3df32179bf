/*
 * Checks the category-wise expense report. After a date range is picked, twelve expense ids must
 * appear in a fixed order, a text search must narrow them, and picking dates one at a time must
 * trigger the two range checks. The row readers `ids` and `texts` and the `pickDate` helper come
 * from ExpenseSummaryReportListFragmentTest, so their behaviour is shared with that test.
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
public class CategoryWiseExpenseReportListFragmentTest {

    @Test
    public void listsTheExpensesOfTheRangeByCategoryAndSearchesThem() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Reports", "Category Wise Expense");
        RecyclerView rv = main.findViewById(R.id.vehicleExpenseSummaryListRv);
        pickRange(AppHost.fragment(main).requireView(), rv, "2026-12-01", "2026-12-16");
        // The order is not by id. The three ids the maintenance search finds later sit together at
        // positions six to eight, and the first row is a fuel expense.
        assertEquals(Arrays.asList("8001", "8009", "8005", "8004", "8012", "8003", "8011", "8008", "8006", "8007", "8002", "8010"), ids(rv, 12));
        assertEquals(Arrays.asList("MH12AB1234", "Suresh Patil", "9876501101", "8001", AppHost.day("2026-12-02").toString(), "Fuel", "3200.0"), texts(rv, 0));
        search(main, "maint");
        assertEquals(Arrays.asList("8003", "8011", "8008"), ids(rv, 3));
        // Clearing the search before repicking dates keeps the later id lists unfiltered.
        search(main, "");
        pickDate(main, R.id.startDateTimeBtn, "2026-12-06");
        // Changing only the start date asks for an end date instead of reloading the list.
        assertEquals("Please select end date", AppHost.toast());
        pickDate(main, R.id.endDateTimeBtn, "2026-12-09");
        assertEquals(Arrays.asList("8011", "8007", "8002"), ids(rv, 3));
        pickDate(main, R.id.startDateTimeBtn, "2026-12-10");
        // An end date earlier than the start date is refused with a toast.
        pickDate(main, R.id.endDateTimeBtn, "2026-12-07");
        assertEquals("Start date should not be greater than end date", AppHost.toast());
    }
}
