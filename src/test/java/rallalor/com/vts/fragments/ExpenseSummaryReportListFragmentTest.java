package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ExpenseSummaryReportListFragmentTest {

    @Test
    public void listsTheExpensesOfTheRangeByDateAndSearchesThem() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Reports", "Expense Summary Report");
        RecyclerView rv = main.findViewById(R.id.expenseSummaryReportRv);
        // 1-12-2026 to today (16-12-2026): all twelve, by date
        assertEquals(Arrays.asList("8001", "8003", "8009", "8005", "8011", "8007", "8002", "8008", "8006", "8004", "8010", "8012"), ids(rv, 12));
        assertEquals(Arrays.asList("MH12AB1234", "Suresh Patil", "9876501101", "8001", "2026-12-02", "Fuel", "3200.0"),
                texts(rv, 0));
        pickDate(main, R.id.startDateTimeBtn, 14);
        assertEquals("Please select end date", AppHost.toast());
        pickDate(main, R.id.endDateTimeBtn, 15);
        assertEquals(Arrays.asList("8006", "8004", "8010"), ids(rv, 3));
        search(main, "toll");
        assertEquals(Arrays.asList("8010"), ids(rv, 1));
        search(main, "");
        pickDate(main, R.id.startDateTimeBtn, 16);
        pickDate(main, R.id.endDateTimeBtn, 15);
        assertEquals("Start date should not be greater than end date", AppHost.toast());
        assertEquals(Arrays.asList("8006", "8004", "8010"), ids(rv, 3));
    }

    /** Picks a day of December 2026 in the date picker the button opens. */
    static void pickDate(MainActivity main, int button, int day) {
        main.findViewById(button).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2026, 11, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(50);
    }

    static void search(MainActivity main, String text) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
        AppHost.settle(50);
    }

    /** Waits for the list to hold the given number of rows and returns their expense ids. */
    static List<String> ids(RecyclerView rv, int count) {
        AppHost.waitUntil(count + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            out.add(((TextView) row(rv, i).findViewById(R.id.expenseIdTv)).getText().toString());
        }
        return out;
    }

    static List<String> texts(RecyclerView rv, int position) {
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.vehicleRegNoTv, R.id.driverNameTv, R.id.mobileNoTv, R.id.expenseIdTv, R.id.expenseDateTv,
                R.id.expenseCategoryTv, R.id.expenseAmountTv}) {
            out.add(((TextView) row(rv, position).findViewById(id)).getText().toString());
        }
        return out;
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
