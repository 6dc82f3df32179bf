/*
 * Opens the fuel capacity report through ReportWalk and waits for all six vehicles. It checks the
 * first and last rows, searches by registration prefix and then by driver surname, and clears the
 * search. AppHost.lines joins each row into one string, so checks use contains rather than exact
 * columns.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FuelCapacityReportListFragmentTest {

    @Test
    public void theFleetsTankCapacitiesWithSearch() {
        MainActivity main = AppHost.signIn();
        View screen = ReportWalk.open(main, "Fuel Capacity Report", FuelCapacityReportListFragment.class).requireView();
        RecyclerView rv = screen.findViewById(R.id.fuelCapacityReportRv);
        // waitCount holds the read until six rows are present.
        List<String> rows = AppHost.lines(AppHost.waitCount(rv, 6));
        // Each check passes the row text as the message, so a failure shows what the row held.
        assertTrue(rows.get(0), rows.get(0).contains("MH12AB1234") && rows.get(0).contains("35") && rows.get(0).contains("868712034567101"));
        assertTrue(rows.get(5), rows.get(5).contains("MH14LM2345") && rows.get(5).contains("160") && rows.get(5).contains("1217C Tipper"));

        // The prefix matches two of the six registrations.
        AppHost.search(main, "MH14");
        rows = AppHost.lines(rv);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("MH14EF9012") && rows.get(0).contains("Vijay Shinde"));
        // The surname search leaves one row, identified by its phone number.
        AppHost.search(main, "Pawar");
        rows = AppHost.lines(rv);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("9890401105"));
        AppHost.search(main, "");
        // The empty query brings all six rows back.
        assertEquals(6, AppHost.lines(rv).size());
    }
}
