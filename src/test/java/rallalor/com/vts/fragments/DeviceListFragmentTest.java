/*
 * Opens the master device list and checks the six IMEIs and the total subtitle. It then shows that
 * a search term matching every device keeps all six, while a more specific term narrows the list
 * to three, with their SIM numbers and the subtitle updated to match.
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
public class DeviceListFragmentTest {

    @Test
    public void masterMenuListsTheDevicesAndSearchFiltersThem() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Master", "Show Devices");
        RecyclerView rv = list(main, R.id.deviceListRv);
        assertEquals(Arrays.asList("868712034567101", "868712034567102", "868712034567103", "868712034567104",
                "868712034567105", "868712034567106"), column(rv, R.id.deviceImeiTv));
        assertEquals("Total: 6", subtitle(main));

        // This term matches all six devices, so the count stays at 6.
        search(main, "gt");
        assertEquals(6, list(main, R.id.deviceListRv).getAdapter().getItemCount());
        search(main, "ais-140");
        // The list is fetched again after filtering before its columns are read.
        rv = list(main, R.id.deviceListRv);
        assertEquals(Arrays.asList("868712034567102", "868712034567104", "868712034567106"), column(rv, R.id.deviceImeiTv));
        assertEquals(Arrays.asList("7020000714", "7020000728", "7020000742"), column(rv, R.id.deviceSimNo));
        assertEquals("Total: 3", subtitle(main));
    }
}
