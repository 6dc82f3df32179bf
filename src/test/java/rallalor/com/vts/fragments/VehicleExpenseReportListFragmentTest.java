/*
 * Checks the vehicle expense report from the Reports menu. After a range is picked, the rows come
 * back grouped by vehicle, and a text search keeps only the matching vehicles' rows. A narrower
 * range then applies together with the search, and clearing the search widens the list again. A
 * one-day range with no expenses shows the empty state, and a reversed range raises a toast.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rallalor.com.vts.AppHost.search;
import static rallalor.com.vts.ReportHost.pickRange;
import static rallalor.com.vts.fragments.ExpenseSummaryReportListFragmentTest.ids;
import static rallalor.com.vts.fragments.ExpenseSummaryReportListFragmentTest.pickDate;
import static rallalor.com.vts.fragments.ExpenseSummaryReportListFragmentTest.texts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class VehicleExpenseReportListFragmentTest {

    @Test
    public void listsTheExpensesOfTheRangeByVehicleAndSearchesThem() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Reports", "Vehicle Expense Report");
        RecyclerView rv = main.findViewById(R.id.vehicleExpenseSummaryListRv);
        pickRange(AppHost.fragment(main).requireView(), rv, "2026-12-01", "2026-12-16");
        // The rows are not in id order: the four ids that the mh14 search keeps below sit together
        // at the end.
        assertEquals(Arrays.asList("8001", "8002", "8003", "8004", "8007", "8008", "8009", "8010", "8005", "8006", "8011", "8012"), ids(rv, 12));
        assertEquals(Arrays.asList("MH12AB1234", "Suresh Patil", "9876501101", "8001", AppHost.day("2026-12-02").toString(), "Fuel", "3200.0"), texts(rv, 0));
        search(main, "mh14");
        assertEquals(Arrays.asList("8005", "8006", "8011", "8012"), ids(rv, 4));
        pickDate(main, R.id.startDateTimeBtn, "2026-12-10");
        pickDate(main, R.id.endDateTimeBtn, "2026-12-14");
        // The new range applies while the search is still in force, so one row remains; clearing
        // the search then brings back the range's row for the other vehicle.
        assertEquals(Arrays.asList("8006"), ids(rv, 1));
        search(main, "");
        assertEquals(Arrays.asList("8008", "8006"), ids(rv, 2));
        pickDate(main, R.id.startDateTimeBtn, "2026-12-01");
        pickDate(main, R.id.endDateTimeBtn, "2026-12-01");
        // Calling ids with a count of 0 is done only for its wait, so the empty-state check runs
        // after the list has emptied.
        ids(rv, 0);
        assertTrue(main.findViewById(R.id.noDataLL).getVisibility() == View.VISIBLE);
        pickDate(main, R.id.startDateTimeBtn, "2026-12-12");
        pickDate(main, R.id.endDateTimeBtn, "2026-12-11");
        assertEquals("Start date should not be greater than end date", AppHost.toast());
    }
}
