/*
 * Checks the vendor list from the Master menu: the two vendors' names and GST numbers, the Total
 * subtitle, and how the search box filters. After each search the RecyclerView is looked up again
 * through MasterListHost.list instead of reusing the earlier reference.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static rallalor.com.vts.AppHost.column;
import static rallalor.com.vts.AppHost.search;
import static rallalor.com.vts.fragments.MasterListHost.list;
import static rallalor.com.vts.fragments.MasterListHost.subtitle;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class VendorsListFragmentTest {

    @Test
    public void masterMenuListsTheVendorsAndSearchFiltersThem() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Master", "Show Vendor");
        RecyclerView rv = list(main, R.id.vendorsListRv);
        assertEquals(Arrays.asList("Deccan Fleet Services", "Ramesh Kumar Transport"), column(rv, R.id.vendorNameTv));
        // GST numbers are read in the same row order as the names above.
        assertEquals(Arrays.asList("27AADCD4411K1Z5", "27ABBPK7788M1Z2"), column(rv, R.id.gstNoTv));
        assertEquals("Total: 2", subtitle(main));

        // Deccan has no e-mail address, which matches no query
        search(main, "@rkt");
        rv = list(main, R.id.vendorsListRv);
        assertEquals(Arrays.asList("Ramesh Kumar Transport"), column(rv, R.id.vendorNameTv));
        // The subtitle count follows the filtered list, not the full vendor list.
        assertEquals("Total: 1", subtitle(main));

        // two characters filter nothing: every vendor is back
        search(main, "@r");
        rv = list(main, R.id.vendorsListRv);
        assertEquals(Arrays.asList("Deccan Fleet Services", "Ramesh Kumar Transport"), column(rv, R.id.vendorNameTv));
        assertEquals("Total: 2", subtitle(main));
    }
}
