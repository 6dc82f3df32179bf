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
        assertEquals("1-12-2026", ((Button) main.findViewById(R.id.startDateTimeBtn)).getText().toString());
        assertEquals(List.of("Phase 1, Rajiv Gandhi Infotech Park, Hinjewadi, Pune 411057",
                "Plot A-22, MIDC Phase 2, Chakan, Pune 410501", "Phase 1, Rajiv Gandhi Infotech Park, Hinjewadi, Pune 411057"),
                startAddresses(list, 3));
        assertEquals("MH12AB1234", vehicle.getSelectedItem());
        assertEquals("Tata Ace", AppHost.text(AppHost.row(list, 0), R.id.driverDlNo));

        vehicle.setSelection(2);
        assertEquals(List.of("Kothrud, Pune", "Hadapsar, Pune"), startAddresses(list, 2));

        AppHost.pickDate(main.findViewById(R.id.startDateTimeBtn), 2026, 12, 15);
        assertEquals("Please select end date", AppHost.toast());
        assertEquals("End Date", ((Button) main.findViewById(R.id.endDateTimeBtn)).getText().toString());
        AppHost.pickDate(main.findViewById(R.id.endDateTimeBtn), 2026, 12, 14);
        assertEquals("Start date should not be greater than end date", AppHost.toast());
        AppHost.pickDate(main.findViewById(R.id.endDateTimeBtn), 2026, 12, 15);
        assertEquals(List.of("Hadapsar, Pune"), startAddresses(list, 1));

        AppHost.row(list, 0).performClick();
        TripHistoryDetailsActivity trip = AppHost.follow(TripHistoryDetailsActivity.class);
        assertEquals("MH12GH3456", text(trip, R.id.vehicleRegNoTv));
        assertEquals("Mahindra Bolero Pickup", text(trip, R.id.vehicleNameTv));
        assertEquals("2026-12-15", text(trip, R.id.startDateTv));
        assertEquals("12:16:55", text(trip, R.id.endTimeTv));
        assertEquals("Kharadi, Pune", text(trip, R.id.endAddressTv));
        GoogleMap map = TripPlannerListFragmentTest.map(trip);
        AppHost.waitUntil("the trip's line", () -> map.getPolylines().size() == 1);
        assertEquals(PolyUtil.decode("s_~oBotebMwVS{OgIiWo@gNmAqXgCwPwB_SiIqPgBiVuC}TT}TcE}LQaW}F"),
                map.getPolylines().get(0).getPoints());
    }
}
