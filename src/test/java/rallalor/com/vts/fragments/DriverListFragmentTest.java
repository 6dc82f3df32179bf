/*
 * Drives the driver master list from a signed-in main activity. It opens the list from the menu,
 * checks the row names and the subtitle count, and opens one row's detail dialog to check its
 * fields and laid-out width. It then searches and checks the narrowed list. Each step relies on
 * the screen state the previous step left behind.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rallalor.com.vts.AppHost.column;
import static rallalor.com.vts.AppHost.row;
import static rallalor.com.vts.AppHost.search;
import static rallalor.com.vts.AppHost.text;
import static rallalor.com.vts.fragments.MasterListHost.list;
import static rallalor.com.vts.fragments.MasterListHost.subtitle;

import android.os.Looper;
import android.view.View;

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
public class DriverListFragmentTest {

    @Test
    public void masterMenuListsTheDriversAndARowShowsTheDriversDetails() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Master", "Show Driver");
        RecyclerView rv = list(main, R.id.driverListRv);
        // The expected names are in the adapter's row order, not sorted.
        assertEquals(Arrays.asList("Suresh Patil", "Anil Jadhav", "Vijay Shinde", "Prakash More", "Ganesh Pawar", "Rahul Kale"),
                column(rv, R.id.driverNameTv));
        assertEquals("Total: 6", subtitle(main));

        // Position 2 is the third row, so the dialog's fields below must match that row's driver
        // record.
        row(rv, 2).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Vijay Shinde", text(dialog, R.id.driverNameTv));
        // Each expected date goes through AppHost.day(...).toString(), so the expectation uses the
        // same day mapping and format the dialog shows.
        assertEquals(AppHost.day("1982-12-02").toString(), text(dialog, R.id.driverDobTv));
        assertEquals(AppHost.day("2027-01-08").toString(), text(dialog, R.id.dlValidityTv));
        assertEquals("BDG-4503", text(dialog, R.id.driverBadgeNoTv));
        assertEquals(AppHost.day("2026-10-31").toString(), text(dialog, R.id.driverBadgeExpTv));
        // the dialog keeps its layout's 300dp width, so the values beside their labels are laid out
        shadowOf(Looper.getMainLooper()).idle();
        View details = (View) dialog.findViewById(R.id.driverNameTv).getParent();
        // The width is compared in pixels: 300dp times the display density, e.g. at least 300 px
        // at density 1.0 or 600 px at 2.0. The message prints the actual width when it falls
        // short.
        assertTrue(details.getWidth() + " px", details.getWidth() >= 300 * main.getResources().getDisplayMetrics().density);
        // Both value views must have a positive width, which only holds once the looper idle above
        // has run layout.
        assertTrue(dialog.findViewById(R.id.driverNameTv).getWidth() > 0 && dialog.findViewById(R.id.dlValidityTv).getWidth() > 0);
        // The dialog is dismissed before searching so the search acts on the main screen.
        ShadowDialog.getLatestDialog().dismiss();

        // The query is not one of the listed names, yet two rows remain, so the search matches
        // more than the name column.
        search(main, "Ramesh Kumar");
        // The list is read again after the search so the checks see what the search left on
        // screen.
        rv = list(main, R.id.driverListRv);
        assertEquals(Arrays.asList("Ganesh Pawar", "Rahul Kale"), column(rv, R.id.driverNameTv));
        assertEquals("Total: 2", subtitle(main));
    }
}
