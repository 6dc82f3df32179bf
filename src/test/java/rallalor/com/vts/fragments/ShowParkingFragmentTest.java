/*
 * Tests the Master > Show Parking list: the two parking lots with their radii, the toolbar's
 * total, and what tapping a row's contact count does. A lot with one contact shows a toast and
 * starts no activity. A lot with two contacts opens WareHouseContactListActivity listing them. A
 * search then narrows both the list and the total. expand taps a row and waits until its contact
 * count shows the expected text.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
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
public class ShowParkingFragmentTest {

    @Test
    public void masterMenuListsTheParkingLotsAndARowsContactCountOpensItsContacts() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Master", "Show Parking");
        RecyclerView rv = list(main, R.id.parkingListRv);
        assertEquals(Arrays.asList("Wakad Truck Parking", "Hadapsar Parking Yard"), column(rv, R.id.parkingNameTv));
        // Radii appear as float text, so 200 shows as "200.0".
        assertEquals(Arrays.asList("200.0", "300.0"), column(rv, R.id.radiusTv));
        // The subtitle gives the row count: "Total: 2" for the two lots.
        assertEquals("Total: 2", subtitle(main));

        expand(rv, 0, "1");
        assertEquals("Santosh Jagtap", text(row(rv, 0), R.id.contactPersonNameTv));
        row(rv, 0).findViewById(R.id.contactCountTv).performClick();
        assertEquals("Only one contact information exist!!", AppHost.toast());
        // A null next intent shows that the single-contact tap launched nothing.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

        expand(rv, 1, "2");
        row(rv, 1).findViewById(R.id.contactCountTv).performClick();
        WareHouseContactListActivity contacts = AppHost.follow(WareHouseContactListActivity.class);
        // The contacts screen's heading is read from its decor view and names the tapped lot.
        assertEquals("Hadapsar Parking Yard", text(contacts.getWindow().getDecorView(), R.id.wareHouseNameTv));
        assertEquals(Arrays.asList("Dattatray Mane", "Kiran Salunkhe"),
                column(list(contacts, R.id.warehouseContactListRv), R.id.contactPersonNameTv));

        search(main, "hadapsar");
        // The list is fetched again after the search, and list waits for rows again before the
        // column is read.
        rv = list(main, R.id.parkingListRv);
        assertEquals(Arrays.asList("Hadapsar Parking Yard"), column(rv, R.id.parkingNameTv));
        assertEquals("Total: 1", subtitle(main));
    }

    private static void expand(RecyclerView rv, int position, String count) {
        row(rv, position).performClick();
        // The count is compared as text, for example "1" for Wakad and "2" for Hadapsar.
        AppHost.waitUntil("the contacts", () -> count.equals(text(row(rv, position), R.id.contactCountTv)));
    }
}
