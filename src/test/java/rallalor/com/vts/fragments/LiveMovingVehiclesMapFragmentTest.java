/*
 * Tests the live map screen and its live list against a running MQTT broker. It covers markers for
 * every located vehicle, a published position that moves a marker and raises the moving count,
 * group filtering shared by map and list, and list search opening a vehicle on the map.
 * SharedPreferenceHelper and MqttManager are static, so signOutAndUnlink runs before and after
 * each test. CONNECT_REPLIES tracks paho's connect broadcasts so the disconnect never falls
 * between a connect's reply and its connectComplete. The helpers poll or read the map and lists,
 * idling the main looper so posted work and animations finish.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.MqttManager.MqttManager;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;
import rallalor.com.vts.activities.MovingVehicleSpeedFuelDetailActivity;
import rallalor.com.vts.model.MovingVehiclesData;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class LiveMovingVehiclesMapFragmentTest {

    /**
     * The six registrations are already sorted. titles() sorts too, so equality with this list
     * means exactly these markers.
     */
    static final List<String> ALL = Arrays.asList("MH12AB1234", "MH12CD5678", "MH12GH3456", "MH12JK7890", "MH14EF9012", "MH14LM2345");

    /**
     * SharedPreferenceHelper and MqttManager are static and outlive a test's app: the next launch would skip the
     * sign-in, and the old paho service would go on delivering (and answer a stale connect on a newer client:
     * "Invalid ClientHandle"). Before and after each test: sign out as the app's logout does, let a started connect
     * finish whole, and close the link through MqttManager as the map's onDetach does.
     */
    @Before
    @After
    public void signedOutAndUnlinked() {
        signOutAndUnlink();
    }

    /**
     * Public so other tests can reuse it. The order matters: sign out, wait for a whole connect,
     * disconnect, wait for the close, then reattach the receiver.
     */
    public static void signOutAndUnlink() {
        SharedPreferenceHelper.getInstance().saveCompanyId(null);
        SharedPreferenceHelper.getInstance().saveBranchId(null);
        SharedPreferenceHelper.getInstance().saveVendorId(null);
        // paho answers a connect twice, one broadcast after the other: the reply (clears isConnecting), then
        // connectComplete (subscribes). A disconnect between the two leaves connectComplete a dropped client handle.
        AppHost.waitUntil("a started connect answered whole", () -> !MqttManager.isConnecting && ANSWERED_NOT_COMPLETE.isEmpty());
        // The disconnect runs only after any started connect has been answered whole.
        MqttManager.getInstance(AppHost.app()).Disconnect();
        // Both flags must clear: the link counts as closed only when it is neither connected nor
        // still disconnecting.
        AppHost.waitUntil("link closed", () -> !MqttManager.isConnected && !MqttManager.isDisconnecting);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(AppHost.app());
        // Unregistering before registering keeps the receiver attached exactly once, however often
        // this runs. LocalBroadcastManager ignores the unregister of a receiver it does not hold.
        broadcasts.unregisterReceiver(CONNECT_REPLIES);
        broadcasts.registerReceiver(CONNECT_REPLIES, new IntentFilter("MqttService.callbackToActivity.v0"));
    }

    /** Client handles whose connect paho has answered OK and whose connectComplete has not been handled yet. */
    private static final Set<String> ANSWERED_NOT_COMPLETE = new HashSet<>();

    /** Follows paho's broadcasts to its clients on the main looper, where the clients handle them too. */
    private static final BroadcastReceiver CONNECT_REPLIES = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String handle = intent.getStringExtra("MqttService.clientHandle");
            String action = intent.getStringExtra("MqttService.callbackAction");
            // String.valueOf turns the Serializable status into text for comparison with "OK". A
            // missing extra becomes "null" and is not counted.
            if ("connect".equals(action) && "OK".equals(String.valueOf(intent.getSerializableExtra("MqttService.callbackStatus")))) {
                ANSWERED_NOT_COMPLETE.add(handle);
            } else if ("connectExtended".equals(action)) {
                // paho broadcasts connectComplete under the connectExtended action, so the
                // handle's connect is now whole.
                ANSWERED_NOT_COMPLETE.remove(handle);
            }
        }
    };

    @Test
    public void mapShowsEveryLocatedVehicleAndMqttMovesOne() throws Exception {
        MainActivity main = AppHost.signIn();
        GoogleMap map = map(main);
        until("all markers", () -> ALL.equals(titles(map)));
        Marker first = marker(map, "MH12AB1234");
        // Clicking the marker opens its info window, whose texts are the registration and the
        // driver.
        map.clickMarker(first);
        assertEquals(Arrays.asList("MH12AB1234", "Suresh Patil"), AppHost.texts(map.getInfoWindowView()));

        // a position published for the vehicle without data moves its marker and counts it as moving
        TextView moving = main.findViewById(R.id.movingVehicleCount);
        // Before anything is published, three vehicles count as moving.
        AppHost.waitUntil("three moving", () -> "3".equals(moving.getText().toString()));
        LatLng to = new LatLng(18.56, 73.95);
        // The test's own client connects to the broker's resolved address on port 1884. A freshly
        // generated client id keeps it from colliding with the app's client, since an MQTT broker
        // drops a client whose id is reused.
        MqttClient tracker = new MqttClient("tcp://" + InetAddress.getByName("broker.example").getHostAddress() + ":1884",
                MqttClient.generateClientId(), new MemoryPersistence());
        tracker.connect();
        try {
            // The message is published at QoS 0 and not retained, so one sent before the app
            // subscribes would be lost. Publishing again on every poll covers that.
            AppHost.waitUntil("four moving", () -> {
                publish(tracker, 1, to, AppHost.day("2026-12-16") + " 12:00:00", 40);
                AppHost.settle(300);
                return "4".equals(moving.getText().toString());
            });
            until("marker moved", () -> {
                Marker m = marker(map, "MH12GH3456");
                // Arrival means the summed absolute latitude and longitude differences are under
                // 1e-4 degrees, e.g. 18.56001 and 73.95002 give 3e-5.
                return m != null && Math.abs(m.getPosition().latitude - to.latitude) + Math.abs(m.getPosition().longitude - to.longitude) < 1e-4;
            });
            // the floating button lists the moving vehicles only
            main.findViewById(R.id.fab).performClick();
            List<String> rows = rows(main.findViewById(R.id.movingVehicleBottomSheetListRv));
            assertTrue(rows.toString(), rows.contains("MH12GH3456"));
            // Vehicles that are not moving are left out of the sheet.
            assertFalse(rows.toString(), rows.contains("MH14EF9012") || rows.contains("MH14LM2345"));
            // The row index comes from rows(), which reads the same rows in the same order as
            // AppHost.row.
            AppHost.row(main.findViewById(R.id.movingVehicleBottomSheetListRv), rows.indexOf("MH12GH3456")).performClick();
            // The click starts the detail activity for the IMEI the test published.
            assertEquals("868712034567104", detailImei());
        } finally {
            // the stand-in backend follows the broker too: give it back the vehicle's stored record
            publish(tracker, 0, new LatLng(18.5515, 73.9348), AppHost.day("2026-12-15") + " 12:16:55", 17);
            // The tracker disconnects only after the restoring publish, so that publish still goes
            // out when the try block fails.
            tracker.disconnect();
        }
    }

    /** The IMEI of the vehicle whose detail screen the app started last. */
    private static String detailImei() {
        // getNextStartedActivity takes the next started intent off the shadow's queue, so each
        // call reads a different one.
        Intent started = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(MovingVehicleSpeedFuelDetailActivity.class.getName(), started.getComponent().getClassName());
        return ((MovingVehiclesData) started.getSerializableExtra("movingVehiclesData")).getDeviceIMEI();
    }

    @Test
    public void groupsFilterTheMapAndTheLiveList() {
        MainActivity main = AppHost.signIn();
        GoogleMap map = map(main);
        until("all markers", () -> ALL.equals(titles(map)));
        View sheet = openGroups(main);
        RecyclerView groups = sheet.findViewById(R.id.groupRecyclerView);
        // Three rows are expected: the All Groups entry plus two groups.
        AppHost.waitUntil("groups", () -> rows(groups).size() == 3);
        assertEquals(Arrays.asList("All Groups", "Pune City Fleet", "RKT Heavy Vehicles"), rows(groups));
        ((EditText) sheet.findViewById(R.id.editTextSearch)).setText("rkt");
        assertEquals(Arrays.asList("RKT Heavy Vehicles"), rows(groups));
        // After filtering, position 0 is the one remaining group.
        click(groups, 0);
        until("group markers", () -> Arrays.asList("MH12JK7890", "MH14LM2345").equals(titles(map)));
        // Choosing a group sets the action bar title to its name.
        assertEquals("RKT Heavy Vehicles", main.getSupportActionBar().getTitle().toString());

        // the live list keeps the group
        main.findViewById(R.id.movingVehicleListTv).performClick();
        // Idling commits the switch to the live list before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.movingVehicleListRv);
        // regNos compares sorted sets of registrations, so row order and other columns do not
        // matter.
        AppHost.waitUntil("group list", () -> regNos(list).equals(new TreeSet<>(Arrays.asList("MH12JK7890", "MH14LM2345"))));
        main.findViewById(R.id.movingVehicleMapTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The map is fetched again after switching back rather than reusing the earlier reference.
        GoogleMap map2 = map(main);
        until("group markers again", () -> Arrays.asList("MH12JK7890", "MH14LM2345").equals(titles(map2)));
        RecyclerView groups2 = openGroups(main).findViewById(R.id.groupRecyclerView);
        AppHost.waitUntil("groups", () -> rows(groups2).size() == 3);
        // In the unfiltered sheet, position 0 is All Groups, which restores every marker and the
        // DashBoard title.
        click(groups2, 0);
        until("all markers", () -> ALL.equals(titles(map2)));
        assertEquals("DashBoard", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void liveListSearchesAndOpensAVehicleOnTheMap() {
        MainActivity main = AppHost.signIn();
        main.findViewById(R.id.movingVehicleListTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.movingVehicleListRv);
        AppHost.waitUntil("live list", () -> regNos(list).equals(new TreeSet<>(ALL)));
        SearchView search = AppHost.searchView(main);
        // With submit false the query is not submitted, yet the list filters, and the lower-case
        // first name still matches.
        search.setQuery("ganesh", false);
        assertEquals(new TreeSet<>(Arrays.asList("MH12JK7890")), regNos(list));
        search.setQuery("MH14", false);
        assertEquals(new TreeSet<>(Arrays.asList("MH14EF9012", "MH14LM2345")), regNos(list));
        click(list, 1);
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap map = map(main);
        until("focused map", () -> titles(map).size() > 0);
        // After the click, the camera centres on the chosen vehicle's position at zoom 17.
        assertEquals(new LatLng(18.5081, 73.9254), map.getCameraPosition().target);
        assertEquals(17f, map.getCameraPosition().zoom, 0.01f);
    }

    /** Waits as AppHost.waitUntil does, letting the main looper's clock run on so that marker animations end. */
    static void until(String what, BooleanSupplier condition) {
        // Each poll first advances the looper clock by 100 ms, so conditions that wait on timed
        // marker animations become true across polls.
        AppHost.waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static GoogleMap map(MainActivity main) {
        // A one-element array lets the getMapAsync callback store the map, since a local captured
        // by a lambda must be effectively final.
        GoogleMap[] map = new GoogleMap[1];
        // First the shown fragment must be the map fragment with a view, because a fragment switch
        // may still be pending.
        AppHost.waitUntil("map fragment", () -> AppHost.fragment(main) instanceof LiveMovingVehiclesMapFragment
                && AppHost.fragment(main).getView() != null);
        SupportMapFragment f = (SupportMapFragment) AppHost.fragment(main).getChildFragmentManager().findFragmentById(R.id.map);
        AppHost.waitUntil("map", () -> {
            // getMapAsync is asked again on every pass, and the idle delivers its callback.
            f.getMapAsync(m -> map[0] = m);
            shadowOf(Looper.getMainLooper()).idle();
            return map[0] != null;
        });
        return map[0];
    }

    static List<String> titles(GoogleMap map) {
        List<String> out = new ArrayList<>();
        for (Marker m : new ArrayList<>(map.getMarkers())) {
            // Markers without a title are skipped.
            if (m.getTitle() != null) out.add(m.getTitle());
        }
        // Sorting by natural order makes the result comparable with ALL whatever order the markers
        // were added in.
        out.sort(null);
        return out;
    }

    static Marker marker(GoogleMap map, String title) {
        for (Marker m : new ArrayList<>(map.getMarkers())) {
            // Returns the first marker with that title, or null when none matches; the caller at
            // the moved-marker check handles null.
            if (title.equals(m.getTitle())) return m;
        }
        return null;
    }

    static void publish(MqttClient tracker, int moving, LatLng to, String time, int heading) {
        // Builds the payload by hand for one fixed IMEI, with latLng as a "lat,lng" string, e.g.
        // 18.56 and 73.95 give "18.56,73.95".
        String json = "{\"ismoving\":" + moving + ",\"utcDateTime\":\"" + time + "\",\"imei\":\"868712034567104\",\"latLng\":\""
                + to.latitude + "," + to.longitude + "\",\"Heading\":" + heading + "}";
        try {
            // The message goes to the topic ending in the same IMEI, at QoS 0 and not retained.
            tracker.publish("VTS/1/1/1/868712034567104", json.getBytes(), 0, false);
        } catch (Exception e) {
            // The checked exception is wrapped so the lambdas in the polls can call this.
            throw new AssertionError(e);
        }
    }

    static View openGroups(MainActivity main) {
        Fragment map = AppHost.fragment(main);
        map.getView().findViewById(R.id.groupVehicles).performClick();
        // Idling lets the sheet's fragment commit so its dialog can be read below.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) map.getChildFragmentManager().findFragmentByTag("VehicleGroups");
        return sheet.getDialog().findViewById(R.id.root);
    }

    /** Lays the list out and returns the first text of each row. */
    public static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (List<String> row : rowTexts(rv)) {
            // Rows without any text add nothing to the result.
            if (!row.isEmpty()) out.add(row.get(0));
        }
        return out;
    }

    public static List<List<String>> rowTexts(RecyclerView rv) {
        // Idling first lets pending layout and adapter updates reach the rows.
        shadowOf(Looper.getMainLooper()).idle();
        List<List<String>> out = new ArrayList<>();
        for (View row : AppHost.rows(rv)) {
            // A null row becomes an empty list, so there is one entry per row AppHost.rows
            // returned.
            out.add(row == null ? new ArrayList<>() : AppHost.texts(row));
        }
        return out;
    }

    static TreeSet<String> regNos(RecyclerView rv) {
        TreeSet<String> out = new TreeSet<>();
        for (List<String> row : rowTexts(rv)) {
            // The pattern keeps texts shaped like MH, two digits, two capital letters and four
            // digits, e.g. MH14EF9012, and ignores every other column.
            for (String s : row) if (s.matches("MH\\d\\d[A-Z]{2}\\d{4}")) out.add(s);
        }
        return out;
    }

    public static void click(RecyclerView rv, int position) {
        AppHost.row(rv, position).performClick();
        // Idling lets the click's consequences run before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
