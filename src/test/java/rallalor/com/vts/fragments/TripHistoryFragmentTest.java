/*
 * Checks the trip history screen reached through the History menu. It waits out the opening
 * range's load, then picks a three-day range, switches vehicles, triggers the date pickers'
 * validation toasts, and opens one trip's detail activity to compare its drawn line with an
 * encoded route. The startAddresses helper pairs a count wait with reading each row's start
 * address, so every list assertion first waits for the expected size.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static rallalor.com.vts.AppHost.text;

import android.widget.Button;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.PolyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;
import rallalor.com.vts.activities.TripHistoryDetailsActivity;

/** History > Trip History: a vehicle's trips between two dates, and one trip on the map. */
@RunWith(RobolectricTestRunner.class)
public class TripHistoryFragmentTest {

    private static List<String> startAddresses(RecyclerView list, int count) {
        return AppHost.column(AppHost.waitCount(list, count), R.id.startAddressTv);
    }

    @Test
    public void tripsOfAVehicleBetweenTwoDatesAndATripOnTheMap() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "History", "Trip History");
        assertEquals("Trip History", String.valueOf(main.getSupportActionBar().getTitle()));
        RecyclerView list = main.findViewById(R.id.tripHistoryRV);
        Spinner vehicle = main.findViewById(R.id.selectVehicle);
        // The start button opens on the first day of the month of the day that AppHost.day gives,
        // formatted with BUTTON_DATE.
        assertEquals(AppHost.BUTTON_DATE.format(AppHost.day("2026-12-16").withDayOfMonth(1)),
                ((Button) main.findViewById(R.id.startDateTimeBtn)).getText().toString());
        // the screen opens on the 1st of this month .. today: once that reply is in, pick the data's three days
        AppHost.waitUntil("the opening range's trips", () -> list.getAdapter() != null);
        // The opening adapter is kept so that the wait below can spot the picked range's reply by
        // adapter identity, since that reply installs a different adapter.
        RecyclerView.Adapter<?> opening = list.getAdapter();
        AppHost.pickDate(main.findViewById(R.id.startDateTimeBtn), AppHost.day("2026-12-14"));
        AppHost.pickDate(main.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-16"));
        AppHost.waitUntil("the picked range's trips", () -> list.getAdapter() != opening);
        ShadowToast.reset(); // the start date's toast: the checks below see only their own
        assertEquals(List.of("Phase 1, Rajiv Gandhi Infotech Park, Hinjewadi, Pune 411057",
                "Plot A-22, MIDC Phase 2, Chakan, Pune 410501", "Phase 1, Rajiv Gandhi Infotech Park, Hinjewadi, Pune 411057"),
                startAddresses(list, 3));
        // The spinner's first vehicle stays selected through the range change; the row's
        // driverDlNo view shows the vehicle model.
        assertEquals("MH12AB1234", vehicle.getSelectedItem());
        assertEquals("Tata Ace", AppHost.text(AppHost.row(list, 0), R.id.driverDlNo));

        // Choosing spinner position 2 reloads the list for that vehicle without another date pick,
        // and this vehicle has two trips in the range.
        vehicle.setSelection(2);
        assertEquals(List.of("Kothrud, Pune", "Hadapsar, Pune"), startAddresses(list, 2));

        // A new start date clears the end button back to its placeholder and asks for an end date;
        // an end date before the start is refused with a toast, and only an end equal to the start
        // reloads the list, to a one-trip day.
        AppHost.pickDate(main.findViewById(R.id.startDateTimeBtn), AppHost.day("2026-12-15"));
        assertEquals("Please select end date", AppHost.toast());
        assertEquals("End Date", ((Button) main.findViewById(R.id.endDateTimeBtn)).getText().toString());
        AppHost.pickDate(main.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-14"));
        assertEquals("Start date should not be greater than end date", AppHost.toast());
        AppHost.pickDate(main.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-15"));
        assertEquals(List.of("Hadapsar, Pune"), startAddresses(list, 1));

        AppHost.row(list, 0).performClick();
        TripHistoryDetailsActivity trip = AppHost.follow(TripHistoryDetailsActivity.class);
        // The detail activity shows the tapped trip's vehicle, model, start date in the date's
        // toString form, end time and end address.
        assertEquals("MH12GH3456", text(trip, R.id.vehicleRegNoTv));
        assertEquals("Mahindra Bolero Pickup", text(trip, R.id.vehicleNameTv));
        assertEquals(AppHost.day("2026-12-15").toString(), text(trip, R.id.startDateTv));
        assertEquals("12:16:55", text(trip, R.id.endTimeTv));
        assertEquals("Kharadi, Pune", text(trip, R.id.endAddressTv));
        GoogleMap map = TripPlannerListFragmentTest.map(trip);
        AppHost.waitUntil("the trip's line", () -> map.getPolylines().size() == 1);
        // The drawn points must equal the decoded route point for point, so any change to the
        // route string or to how the line is built fails this check.
        assertEquals(PolyUtil.decode("s_~oBotebMwVS{OgIiWo@gNmAqXgCwPwB_SiIqPgBiVuC}TT}TcE}LQaW}F"),
                map.getPolylines().get(0).getPoints());
    }
}
