/*
 * Checks the expense summary report. After a range is picked, the list holds that range's expenses
 * ordered by date, and one row's seven fields are checked. Narrower ranges, a text search and the
 * two date-range toasts follow. pickDate and ids wrap AppHost's date picking and waiting so
 * replies settle before each check, and texts reads one row's columns in a fixed order.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.ReportHost;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ExpenseSummaryReportListFragmentTest {

    @Test
    public void listsTheExpensesOfTheRangeByDateAndSearchesThem() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Reports", "Expense Summary Report");
        RecyclerView rv = main.findViewById(R.id.expenseSummaryReportRv);
        // the data's 1st to its last day (today): all twelve, by date
        ReportHost.pickRange(AppHost.fragment(main).requireView(), rv, "2026-12-01", "2026-12-16");
        // The vehicle spinner offers six entries.
        assertEquals(6, ((Spinner) main.findViewById(R.id.selectVehicle)).getCount());
        // The ids are not in numeric order because the list follows expense date, e.g. 8001, then
        // 8003, then 8009.
        assertEquals(Arrays.asList("8001", "8003", "8009", "8005", "8011", "8007", "8002", "8008", "8006", "8004", "8010", "8012"), ids(rv, 12));
        // The row's fields come back in the order texts() fixes, ending with the amount as a
        // decimal string.
        assertEquals(Arrays.asList("MH12AB1234", "Suresh Patil", "9876501101", "8001", AppHost.day("2026-12-02").toString(), "Fuel", "3200.0"),
                texts(rv, 0));
        // Picking only a start date gives a toast asking for an end date instead of reloading.
        pickDate(main, R.id.startDateTimeBtn, "2026-12-14");
        assertEquals("Please select end date", AppHost.toast());
        pickDate(main, R.id.endDateTimeBtn, "2026-12-15");
        // With both dates set, the list reloads to the three expenses of those two days.
        assertEquals(Arrays.asList("8006", "8004", "8010"), ids(rv, 3));
        AppHost.search(main, "toll");
        // The search narrows the three loaded rows to the one that matches.
        assertEquals(Arrays.asList("8010"), ids(rv, 1));
        // Clearing the search restores the three rows before the next range is tried.
        AppHost.search(main, "");
        pickDate(main, R.id.startDateTimeBtn, "2026-12-16");
        pickDate(main, R.id.endDateTimeBtn, "2026-12-15");
        // A start after the end is refused with a toast.
        assertEquals("Start date should not be greater than end date", AppHost.toast());
        // The refused range leaves the previous three rows in place.
        assertEquals(Arrays.asList("8006", "8004", "8010"), ids(rv, 3));
    }

    /** Picks the day the stand-ins serve for a day of their data file in the date picker the button opens and lets replies arrive. */
    static void pickDate(MainActivity main, int button, String dataDay) {
        AppHost.pickDate(main.findViewById(button), AppHost.day(dataDay));
        AppHost.settle(50);
    }

    /** Waits for the list to hold the given number of rows and returns their expense ids. */
    static List<String> ids(RecyclerView rv, int count) {
        // The count is awaited first so the ids are read from the settled list rather than an
        // earlier load.
        return AppHost.column(AppHost.waitCount(rv, count), R.id.expenseIdTv);
    }

    /**
     * Returns one row's texts in this order: registration, driver, mobile, expense id, date,
     * category, amount. Callers compare against a list in that same order.
     */
    static List<String> texts(RecyclerView rv, int position) {
        List<String> out = new ArrayList<>();
        View row = AppHost.row(rv, position);
        // The array fixes the order of the returned texts, so reordering it changes what every
        // caller must expect.
        for (int id : new int[]{R.id.vehicleRegNoTv, R.id.driverNameTv, R.id.mobileNoTv, R.id.expenseIdTv, R.id.expenseDateTv,
                R.id.expenseCategoryTv, R.id.expenseAmountTv}) {
            out.add(AppHost.text(row, id));
        }
        return out;
    }
}
