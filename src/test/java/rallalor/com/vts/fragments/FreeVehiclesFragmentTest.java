/*
 * Checks the dashboard footer tabs. The device master list is opened first and its total of six
 * awaited. The all-vehicles tab then shows the same total, and the free-vehicles tab lists only
 * the vehicles without trips, with their capacities. Search narrows that list and clearing it
 * restores all three.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
public class FreeVehiclesFragmentTest {

    @Test
    public void footerTabListsVehiclesWithoutTripsAndSearchFiltersThem() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Master", "Show Devices");
        // The test waits until the devices subtitle reads Total: 6 before leaving that screen.
        AppHost.waitUntil("the subtitle", () -> "Total: 6".equals(subtitle(main)));
        AppHost.openMenu(main, "Dashboard", null);
        main.findViewById(R.id.allVehicleView).performClick();
        list(main, R.id.allVehicleRv);
        assertEquals("Total: 6", subtitle(main));

        main.findViewById(R.id.freeVehicleView).performClick();
        RecyclerView rv = list(main, R.id.freeVehicleRv);
        // subtitle(main) is null here, not a count of three, even though three rows follow.
        assertNull("the all-vehicles count stays over the free vehicles", subtitle(main));
        assertEquals(Arrays.asList("MH14EF9012", "MH12GH3456", "MH14LM2345"), column(rv, R.id.regNoTv));
        // Capacities are read in the same row order as the registration numbers.
        assertEquals(Arrays.asList("5000 kg", "1700 kg", "9000 kg"), column(rv, R.id.capacityTv));

        // The query is not part of any registration number, yet it selects one vehicle, so it
        // matches another field.
        search(main, "tipper");
        rv = list(main, R.id.freeVehicleRv);
        assertEquals(Arrays.asList("MH14LM2345"), column(rv, R.id.regNoTv));
        search(main, "");
        rv = list(main, R.id.freeVehicleRv);
        // Clearing the search restores all three free vehicles.
        assertEquals(3, rv.getAdapter().getItemCount());
    }
}
