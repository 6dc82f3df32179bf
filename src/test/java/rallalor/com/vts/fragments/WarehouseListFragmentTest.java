/*
 * Checks the warehouse list from the Master menu. Tapping a row expands it to show a contact and a
 * contact count, and tapping that count opens the warehouse's contact list activity. A search then
 * narrows the main list to one warehouse. The private expand helper taps a row and waits until its
 * count reads 2, since the contacts arrive after the tap.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static rallalor.com.vts.AppHost.column;
import static rallalor.com.vts.AppHost.row;
import static rallalor.com.vts.AppHost.search;
import static rallalor.com.vts.AppHost.text;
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
import rallalor.com.vts.activities.WareHouseContactListActivity;

@RunWith(RobolectricTestRunner.class)
public class WarehouseListFragmentTest {

    @Test
    public void masterMenuListsTheWarehousesAndARowsContactCountOpensAllItsContacts() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Master", "Show Warehouse");
        RecyclerView rv = list(main, R.id.warehouseListRv);
        assertEquals(Arrays.asList("Hinjewadi Central Warehouse", "Chakan Distribution Hub"), column(rv, R.id.wareHouseNameTv));
        assertEquals("Total: 2", subtitle(main));

        expand(rv, 0);
        assertEquals("Mahesh Kulkarni", text(row(rv, 0), R.id.contactPersonNameTv));
        expand(rv, 1);
        assertEquals("Nitin Gaikwad", text(row(rv, 1), R.id.contactPersonNameTv));
        assertEquals("9850011003", text(row(rv, 1), R.id.contactPersonMobileTv));
        row(rv, 1).findViewById(R.id.contactCountTv).performClick();
        WareHouseContactListActivity contacts = AppHost.follow(WareHouseContactListActivity.class);
        // The header is read through the window's decor view and must name the warehouse of the
        // tapped row; its list must then show both of that warehouse's contacts in order.
        assertEquals("Chakan Distribution Hub", text(contacts.getWindow().getDecorView(), R.id.wareHouseNameTv));
        assertEquals(Arrays.asList("Nitin Gaikwad", "Pooja Bhosale"),
                column(list(contacts, R.id.warehouseContactListRv), R.id.contactPersonNameTv));

        // The search runs on the main activity after the contact activity was opened, and the list
        // is looked up again before it is read.
        search(main, "chakan");
        rv = list(main, R.id.warehouseListRv);
        assertEquals(Arrays.asList("Chakan Distribution Hub"), column(rv, R.id.wareHouseNameTv));
        assertEquals("Total: 1", subtitle(main));
    }

    /** Taps the row and waits for its contacts' count (both warehouses have two contacts). */
    private static void expand(RecyclerView rv, int position) {
        row(rv, position).performClick();
        // The tap alone does not fill the row at once, so the count text is polled until it reads
        // 2.
        AppHost.waitUntil("the contacts", () -> "2".equals(text(row(rv, position), R.id.contactCountTv)));
    }
}
