/*
 * Checks the inactive device report. Until a period is chosen, it shows a "Select a day" toast and
 * the empty view. Choosing a spinner entry lists the devices silent for that period, and a search
 * narrows them by address. A second choice lists one device and keeps the empty view hidden.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static rallalor.com.vts.ReportHost.waitForColumn;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class InactiveDeviceReportListFragmentTest {

    @Test
    public void showsTheDevicesSilentForTheChosenPeriodAndSearchesThem() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Reports", "Inactive Device Report");
        View screen = AppHost.fragment(main).getView();
        RecyclerView rv = screen.findViewById(R.id.inactiveDeviceListRv);
        Spinner day = screen.findViewById(R.id.selectDay);
        // Without a selection, the screen shows the toast and leaves the empty view visible.
        AppHost.waitForToast("Select a day");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noDataLL).getVisibility());

        // The test relies only on spinner positions 3 and 1 giving three devices and one device
        // respectively.
        day.setSelection(3);
        waitForColumn(rv, R.id.vehicleRegNoTv, "MH12GH3456", "MH14LM2345", "MH12CD5678");
        waitForColumn(rv, R.id.deviceImeiTv, "868712034567104", "868712034567106", "868712034567102");

        AppHost.search(main, "hadapsar", 0);
        // The query matches two addresses, including one where the word is capitalised.
        waitForColumn(rv, R.id.addressTv, "Solapur Road, Hadapsar, Pune 411028", "Hadapsar, Pune");
        AppHost.search(main, "", 0);

        day.setSelection(1);
        waitForColumn(rv, R.id.dateTimeTv, AppHost.day("2026-12-15") + " 12:16:55");
        // Once rows are shown, the empty view is GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.noDataLL).getVisibility());
    }
}
