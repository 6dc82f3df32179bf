/*
 * Opens the master list of company clients from the menu and checks the names, mobile numbers and
 * total subtitle. It then searches a word that appears in neither client name, so the filter must
 * match some other client field.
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
public class CompanyClientListFragmentTest {

    @Test
    public void masterMenuListsTheClientsAndSearchFiltersThem() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Master", "Show Company Client");
        RecyclerView rv = list(main, R.id.companyClientsRv);
        assertEquals(Arrays.asList("Bharat Forge Ltd", "Kirloskar Brothers Ltd"), column(rv, R.id.clientNameTv));
        assertEquals(Arrays.asList("9822300400", "9822300500"), column(rv, R.id.mobileNoTv));
        // The subtitle count matches the two rows listed.
        assertEquals("Total: 2", subtitle(main));

        search(main, "kothrud");
        // The list is fetched again after the search, so the assertion reads what the screen shows
        // once it is filtered.
        rv = list(main, R.id.companyClientsRv);
        assertEquals(Arrays.asList("Kirloskar Brothers Ltd"), column(rv, R.id.clientNameTv));
    }
}
