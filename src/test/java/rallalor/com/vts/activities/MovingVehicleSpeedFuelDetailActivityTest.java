/*
 * Follows an idle vehicle from the moving-vehicles map into its speed-and-fuel detail screen. It
 * checks the vehicle's details and map marker, the screen's five-second server polling, and its
 * reaction to a status message published to an MQTT broker as a fake tracker. A shadowed Geocoder
 * makes the address text follow from the coordinates. MovingVehiclesFragmentTest.startAfresh
 * resets the state before each test signs in.
 */
package rallalor.com.vts.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rallalor.com.vts.AppHost.text;

import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.fragments.MovingVehiclesFragmentTest;
import rallalor.com.vts.utils.gauge.HalfGauge;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MovingVehicleSpeedFuelDetailActivityTest.NamingGeocoder.class)
public class MovingVehicleSpeedFuelDetailActivityTest {

    /** The device's geocoder: names a place by its coordinates. */
    @Implements(Geocoder.class)
    public static class NamingGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.ENGLISH);
            a.setAddressLine(0, String.format(Locale.ENGLISH, "Near %.4f,%.4f", lat, lng));
            a.setLocality("Pune");
            return List.of(a);
        }
    }

    @Before
    public void setUp() {
        MovingVehiclesFragmentTest.startAfresh();
    }

    @Test
    public void idleVehicleFromTheMovingMapShowsItsDetailPollsTheServerAndFollowsStatusMessages() throws Exception {
        MainActivity main = AppHost.signIn();
        MovingVehiclesActivity moving = MovingVehiclesFragmentTest.openMovingMap(main);
        // An idle count of 2 shows the moving map has loaded its data, so the radio button and the
        // FAB act on a populated sheet.
        AppHost.waitUntil("the counts", () -> "2".equals(((TextView) moving.findViewById(R.id.noOfIdleTv)).getText().toString()));
        moving.findViewById(R.id.radio1).performClick();
        MovingVehiclesFragmentTest.tapFab(moving);
        RecyclerView sheet = moving.findViewById(R.id.movingVehicleBottomSheetListRv);
        List<String> regs = MovingVehiclesFragmentTest.regNos(sheet);
        // The row is found by its registration rather than a fixed position, so the test does not
        // depend on the sheet's ordering.
        sheet.findViewHolderForAdapterPosition(regs.indexOf("MH14EF9012")).itemView.performClick();
        MovingVehicleSpeedFuelDetailActivity detail = AppHost.follow(MovingVehicleSpeedFuelDetailActivity.class);

        AppHost.waitUntil("the address", () -> text(detail, R.id.addressTv).length() > 0);
        // The screen joins the shadow's address line and locality with ", " and ends with a
        // trailing space.
        assertEquals("Near 18.5992,73.7611, Pune ", text(detail, R.id.addressTv));
        assertEquals("MH14EF9012", text(detail, R.id.vehicleRegNoTv));
        assertEquals("868712034567103", text(detail, R.id.deviceImeiTv));
        assertEquals("Vijay Shinde", text(detail, R.id.driverNameTv));
        assertEquals("9876501103", text(detail, R.id.driverPhoneNoTv));
        assertEquals("Truck", text(detail, R.id.vehicleTypeTv));
        assertEquals("1 Halt", text(detail, R.id.haltCountTv));
        assertEquals("7 h 00 min", text(detail, R.id.haltMinutesTv));
        assertEquals("0 Trips", text(detail, R.id.tripsTv));
        // A one-element array lets the asynchronous map callback hand the GoogleMap out of the
        // lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) detail.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        AppHost.waitUntil("the marker", () -> map[0] != null && map[0].getMarkers().size() == 1);
        assertEquals(new LatLng(18.5992, 73.7611), map[0].getMarkers().get(0).getPosition());

        // every 5 seconds code 71 brings the vehicle's latest record (the trackers keep its update time current)
        String first = text(detail, R.id.lastUpdatedTv);
        // Each poll advances the main looper's clock by five seconds so the screen's repeating
        // request fires. The texts are compared as strings, which orders times correctly only
        // while the text keeps fixed-width fields.
        AppHost.waitUntil("a newer record", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return text(detail, R.id.lastUpdatedTv).compareTo(first) > 0;
        });

        // a status message for its IMEI moves the gauge and the speed
        MqttClient tracker = new MqttClient("tcp://broker.example:1884", "test-tracker-103", new MemoryPersistence());
        tracker.connect();
        try {
            // The payload carries the shown vehicle's IMEI with fuel 75.5 and speed 42.0, and
            // AppHost.day builds the date part.
            String status = "{\"moving\":false,\"datetime\":\"" + AppHost.day("2026-12-16") + " 16:00:00\",\"deviceImei\":\"868712034567103\","
                    + "\"latitude\":\"18.5992\",\"longitude\":\"73.7611\",\"fuelGauge\":75.5,\"speed\":42.0}";
            long[] sent = {0};
            AppHost.waitUntil("the status message", () -> {
                // The message goes out at most once a second until both texts change. It is sent
                // with QoS 0 and not retained, so a copy published before the screen has
                // subscribed is lost and must be sent again.
                if (System.currentTimeMillis() - sent[0] > 1000) {
                    sent[0] = System.currentTimeMillis();
                    try {
                        tracker.publish("VTS_VEHICLE_STATUS/1/1/0/868712034567103", status.getBytes(StandardCharsets.UTF_8), 0, false);
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                }
                return "42.0 Km/h".equals(text(detail, R.id.speedKphTv)) && "Fuel: 75.5%".equals(text(detail, R.id.fuelGaugeTv));
            });
        } finally {
            tracker.disconnect();
            tracker.close();
        }
        // The gauge must hold the same 75.5 as the text, within 0.01.
        assertEquals(75.5, ((HalfGauge) detail.findViewById(R.id.halfGauge)).getValue(), 0.01);
        detail.findViewById(R.id.backArrowIcon).performClick();
        assertTrue(detail.isFinishing());
    }
}
