/*
 * Checks the device data report. On opening, it lists one summary row per device for the previous
 * day, and a registration prefix search narrows that list. Picking a vehicle and an end date
 * switches the list to that vehicle's raw records, where one packet is unprocessed. Another
 * vehicle is then loaded, and setting only a new start date clears the end date and asks for it
 * again.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DeviceDataReportListFragmentTest {

    @Test
    public void everyDevicesDayThenTheChosenVehiclesRecordsWithSearchAndTheEndDateCheck() {
        MainActivity main = AppHost.signIn();
        View screen = ReportWalk.open(main, "Device Data Report", DeviceDataReportListFragment.class).requireView();
        RecyclerView rv = screen.findViewById(R.id.deviceDataRv);
        // every device's data for yesterday
        List<String> rows = AppHost.lines(AppHost.waitCount(rv, 6));
        // The summary row carries the registration, the IMEI and a record count of 14.
        assertTrue(rows.get(0), rows.get(0).contains("MH12AB1234") && rows.get(0).contains("868712034567101") && rows.get(0).contains("14"));
        assertTrue(rows.get(0), rows.get(0).contains(AppHost.day("2026-12-15").toString()));
        AppHost.search(main, "MH14");
        rows = AppHost.lines(rv);
        assertEquals(2, rows.size());
        // The prefix matches two of the six devices.
        assertTrue(rows.get(1), rows.get(1).contains("MH14LM2345") && rows.get(1).contains("1217C Tipper"));
        AppHost.search(main, "");
        assertEquals(6, AppHost.lines(rv).size());

        Spinner vehicle = screen.findViewById(R.id.selectVehicle);
        ReportWalk.pickVehicle(main, vehicle, "MH12CD5678");
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-14"));
        // The end button shows the picked date in the AppHost.BUTTON_DATE format.
        assertEquals(AppHost.BUTTON_DATE.format(AppHost.day("2026-12-14")), ((TextView) screen.findViewById(R.id.endDateTimeBtn)).getText().toString());
        AppHost.waitUntil("MH12CD5678's records", () -> AppHost.lines(rv).toString().contains(AppHost.day("2026-12-14") + " 09:00:56"));
        rows = AppHost.lines(rv);
        assertEquals(14, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("18.6298") && rows.get(0).contains("true"));
        // the packet at 09:12:15 was not processed, the others were
        List<String> processed = AppHost.column(rv, R.id.isProcessedTv);
        // Finds the index of the unprocessed packet's timestamp in the date column and removes
        // that index from the processed column. The removed value must be false, and the 13 values
        // left of the 14 must all be true.
        assertEquals("false", processed.remove(AppHost.column(rv, R.id.dateAndTimeTv1).indexOf(AppHost.day("2026-12-14") + " 09:12:15")));
        assertEquals(Collections.nCopies(13, "true"), processed);

        // A time search matches the single record at that time.
        AppHost.search(main, "09:12:15");
        assertEquals(1, AppHost.lines(rv).size());
        AppHost.search(main, "");

        ReportWalk.pickVehicle(main, vehicle, "MH14EF9012");
        AppHost.waitUntil("MH14EF9012's records", () -> AppHost.lines(rv).toString().contains(AppHost.day("2026-12-14") + " 09:15:53"));
        assertEquals(14, AppHost.lines(rv).size());

        AppHost.pickDate(screen.findViewById(R.id.startDateTimeBtn), AppHost.day("2026-12-02"));
        assertEquals("Please select end date", AppHost.toast());
        // After a new start date, the end button falls back to its placeholder label.
        assertEquals("End Date", ((TextView) screen.findViewById(R.id.endDateTimeBtn)).getText().toString());
    }
}
