/*
 * Checks the full vehicle list, reached both from the dashboard's footer tab and from the Master
 * menu's Show Vehicles entry. A row's dialog shows the vehicle's registration and document dates.
 * The subtitle total follows the search, which matches registrations and vehicle names.
 * MasterListHost supplies the list and subtitle lookups.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static rallalor.com.vts.AppHost.column;
import static rallalor.com.vts.AppHost.row;
import static rallalor.com.vts.AppHost.search;
import static rallalor.com.vts.AppHost.text;
import static rallalor.com.vts.fragments.MasterListHost.list;
import static rallalor.com.vts.fragments.MasterListHost.subtitle;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AllVehiclesFragmentTest {

    @Test
    public void footerTabAndMasterMenuListEveryVehicleAndARowShowsItsDocuments() {
        MainActivity main = AppHost.signIn();
        main.findViewById(R.id.allVehicleView).performClick();
        RecyclerView rv = list(main, R.id.allVehicleRv);
        // The footer tab shows all six vehicles in the backend's order, with MH14EF9012 third.
        assertEquals(Arrays.asList("MH12AB1234", "MH12CD5678", "MH14EF9012", "MH12GH3456", "MH12JK7890", "MH14LM2345"),
                column(rv, R.id.regNoTv));

        row(rv, 2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's views are found through its window's decor view. Expected dates are built
        // through AppHost.day and its toString.
        assertEquals("MH14EF9012", text(dialog.getWindow().getDecorView(), R.id.regNoTv));
        assertEquals(AppHost.day("2018-11-21").toString(), text(dialog.getWindow().getDecorView(), R.id.regDateTv));
        assertEquals(AppHost.day("2026-12-01").toString(), text(dialog.getWindow().getDecorView(), R.id.insuranceExpTv));
        assertEquals(AppHost.day("2028-01-31").toString(), text(dialog.getWindow().getDecorView(), R.id.fcExpTv));
        dialog.findViewById(R.id.closeBtnFL).performClick();

        AppHost.openMenu(main, "Master", "Show Vehicles");
        // The subtitle's total is loaded asynchronously, so it is awaited before searching.
        AppHost.waitUntil("the subtitle", () -> "Total: 6".equals(subtitle(main)));
        // "mh 14" matches MH14 registrations, so the search ignores case and spaces. The list is
        // fetched again after searching, and the total falls to 2.
        search(main, "mh 14");
        rv = list(main, R.id.allVehicleRv);
        assertEquals(Arrays.asList("MH14EF9012", "MH14LM2345"), column(rv, R.id.regNoTv));
        assertEquals("Total: 2", subtitle(main));
        search(main, "Tata");
        // "Tata" matches vehicle names rather than registrations and keeps the list order, so Tata
        // Ace comes before Tata 407.
        assertEquals(Arrays.asList("Tata Ace", "Tata 407"), column(rv, R.id.vehicleNameTv));
    }
}
