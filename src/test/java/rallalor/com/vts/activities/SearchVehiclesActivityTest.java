/*
 * Checks the vehicle picker opened from the Geofencing Report's vehicle spinner. The picker lists
 * and searches registrations, and ReportHost.deliver passes its result back to the spinner. A
 * chosen row sets the spinner, while leaving through home cancels and keeps the earlier choice.
 */
package rallalor.com.vts.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.ReportHost;

@RunWith(RobolectricTestRunner.class)
public class SearchVehiclesActivityTest {

    @Test
    public void listsSearchesAndReturnsTheVehicleTheReportSelects() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Reports", "Geofencing Report");
        Spinner vehicle = AppHost.fragment(main).getView().findViewById(R.id.selectVehicle);
        // The picker is opened only once the spinner holds all six vehicles.
        AppHost.waitUntil("the vehicles", () -> vehicle.getCount() == 6);

        ReportHost.Picker picker = ReportHost.openPicker(main, vehicle);
        assertEquals("Select Vehicles", picker.activity.getSupportActionBar().getTitle());
        // The picker lists registrations in sorted order, unlike the master list, which places
        // MH14EF9012 third.
        assertEquals(Arrays.asList("MH12AB1234", "MH12CD5678", "MH12GH3456", "MH12JK7890", "MH14EF9012", "MH14LM2345"),
                picker.rows());
        picker.search("MH14");
        assertEquals(Arrays.asList("MH14EF9012", "MH14LM2345"), picker.rows());
        // "mh 14 l" still finds MH14LM2345, so the search ignores case and spaces.
        picker.search("mh 14 l");
        assertEquals(Arrays.asList("MH14LM2345"), picker.rows());
        picker.tap("MH14LM2345");
        picker.deliver();
        assertEquals("MH14LM2345", vehicle.getSelectedItem());

        // back leaves the choice as it was
        picker = ReportHost.openPicker(main, vehicle);
        picker.search("MH12");
        // Home finishes the picker with RESULT_CANCELED, and delivering that result leaves the
        // spinner on MH14LM2345.
        shadowOf(picker.activity).clickMenuItem(android.R.id.home);
        assertTrue(picker.activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker.activity).getResultCode());
        picker.deliver();
        assertEquals("MH14LM2345", vehicle.getSelectedItem());
    }
}
