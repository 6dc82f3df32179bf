/*
 * Checks the moving-vehicles screen reached from the dashboard. It covers the idle, moving and
 * not-sending counts, the markers each tab shows, marker movement over MQTT, the bottom sheet and
 * the detail a sheet row opens, and back handling that collapses the sheet before the screen
 * finishes. The public static helpers (startAfresh, tapFab, openMovingMap, regNos) and the
 * package-private map and visibleTitles are written so other tests can call them. setUp runs
 * startAfresh before each test: it clears the saved company and branch ids and the three
 * MqttManager connection flags, which live in singletons and static fields that outlast a single
 * test.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rallalor.com.vts.AppHost.text;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.MqttManager.MqttManager;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;
import rallalor.com.vts.activities.MovingVehicleSpeedFuelDetailActivity;
import rallalor.com.vts.activities.MovingVehiclesActivity;
import rallalor.com.vts.model.MovingVehiclesData;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class MovingVehiclesFragmentTest {

    @Test
    public void mapShowsCountsAndEachTabsVehiclesTheSheetOpensADetailAndBackCollapsesFirst() {
        MainActivity main = AppHost.signIn();
        Fragment dashboard = AppHost.fragment(main);
        MovingVehiclesActivity moving = openMovingMap(main);
        GoogleMap map = map(AppHost.fragment(moving));
        // The counts and the first visible markers arrive later, so all three are waited on
        // together. The moving count of 3 matches the three titles checked next.
        AppHost.waitUntil("the counts and moving markers", () -> "2".equals(text(moving, R.id.noOfIdleTv))
                && "3".equals(text(moving, R.id.noOfMovingTv)) && !visibleTitles(map).isEmpty());
        assertEquals("1", text(moving, R.id.noOfNotSendingTv));
        // visibleTitles returns a sorted set, so the order of markers does not matter; only
        // markers that report isVisible are counted.
        assertEquals(Set.of("MH12AB1234", "MH12CD5678", "MH12JK7890"), visibleTitles(map));

        // positions over MQTT move a moving vehicle's marker
        List<LatLng> before = new ArrayList<>();
        // The starting positions are kept by index, and later checks compare marker i with
        // before.get(i).
        for (Marker m : map.getMarkers()) before.add(m.getPosition());
        AppHost.waitUntil("a marker to move", () -> {
            // Each round moves the main looper's clock on by one second, so timed updates can run
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (int i = 0; i < before.size(); i++) {
                // Hidden markers are skipped; one visible marker at a new position is enough to
                // pass.
                if (map.getMarkers().get(i).isVisible() && !map.getMarkers().get(i).getPosition().equals(before.get(i))) return true;
            }
            return false;
        });

        // the floating button opens the sheet of moving vehicles; a row opens that vehicle's detail
        tapFab(moving);
        RecyclerView sheet = moving.findViewById(R.id.movingVehicleBottomSheetListRv);
        List<String> regs = regNos(sheet);
        // Besides the three moving vehicles, the sheet holds a row with no regNoTv, which regNos
        // reports as "". The TreeSet makes the check ignore order.
        assertEquals(Set.of("", "MH12AB1234", "MH12CD5678", "MH12JK7890"), new TreeSet<>(regs));
        // The row to tap is found from the index of its registration in regs.
        sheet.findViewHolderForAdapterPosition(regs.indexOf("MH12CD5678")).itemView.performClick();
        // The intent the click started is read without launching that activity.
        Intent detail = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(MovingVehicleSpeedFuelDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The "movingVehiclesData" extra carries the tapped row's data; the IMEI identifies
        // MH12CD5678.
        assertEquals("868712034567102", ((MovingVehiclesData) detail.getSerializableExtra("movingVehiclesData")).getDeviceIMEI());

        // the idle and not-sending tabs show their own vehicles
        moving.findViewById(R.id.radio1).performClick();
        AppHost.settle(100);
        assertEquals(Set.of("MH14EF9012", "MH14LM2345"), visibleTitles(map));
        tapFab(moving);
        // On the idle tab the sheet lists exactly these two rows, in this order, with no empty
        // row.
        assertEquals(List.of("MH14EF9012", "MH14LM2345"), regNos(sheet));
        moving.findViewById(R.id.radio2).performClick();
        AppHost.settle(100);
        assertEquals(Set.of("MH12GH3456"), visibleTitles(map));

        // back first collapses an open sheet, then leaves; the dashboard reloads on return
        tapFab(moving);
        // With the sheet open, the first back press leaves the activity running; the second one
        // finishes it.
        moving.onBackPressed();
        assertFalse(moving.isFinishing());
        moving.onBackPressed();
        assertTrue(moving.isFinishing());
        // main is resumed by hand, as returning from the finished screen would do, so the
        // dashboard reload can be checked.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // The reloaded fragment must be a new, non-null instance, not the dashboard captured at
        // the start.
        AppHost.waitUntil("the dashboard again", () -> AppHost.fragment(main) != dashboard && AppHost.fragment(main) != null);
        assertTrue(AppHost.fragment(main) instanceof LiveMovingVehiclesMapFragment);
        // The total of 6 is the sum of the screen's counts: 3 moving + 2 idle + 1 not sending.
        AppHost.waitUntil("the counts", () -> "3".equals(text(main, R.id.movingVehicleCount)) && "6".equals(text(main, R.id.allVehicleCount)));
    }

    /** A previous test's sign-in and MQTT link are kept in the app's singletons: start signed out, unconnected. */
    @Before
    public void setUp() {
        startAfresh();
    }

    public static void startAfresh() {
        SharedPreferenceHelper.getInstance().saveCompanyId(null);
        SharedPreferenceHelper.getInstance().saveBranchId(null);
        MqttManager.isConnected = false;
        MqttManager.isConnecting = false;
        MqttManager.isDisconnecting = false;
    }

    /** Taps the floating button and lets the sheet settle. */
    public static void tapFab(MovingVehiclesActivity moving) {
        moving.findViewById(R.id.fab).performClick();
        // Lets main-looper work scheduled up to one second ahead run, so the sheet has settled
        // before its list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Dashboard > Moving tab > Map tab, as a user goes there. */
    public static MovingVehiclesActivity openMovingMap(MainActivity main) {
        main.findViewById(R.id.movingVehicleView).performClick();
        // Takes up the MovingVehiclesActivity that the click started.
        MovingVehiclesActivity moving = AppHost.follow(MovingVehiclesActivity.class);
        moving.findViewById(R.id.movingVehicleMapTv).performClick();
        AppHost.waitUntil("the moving map", () -> AppHost.fragment(moving) instanceof MovingVehiclesFragment);
        return moving;
    }

    /**
     * The map comes through an async callback, which stores it in a one-slot array; the method
     * waits until it is set.
     */
    static GoogleMap map(Fragment host) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) host.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        AppHost.waitUntil("the map", () -> map[0] != null);
        return map[0];
    }

    static Set<String> visibleTitles(GoogleMap map) {
        Set<String> out = new TreeSet<>();
        // Duplicate titles collapse into one entry, and the result is sorted.
        for (Marker m : map.getMarkers()) if (m.isVisible()) out.add(m.getTitle());
        return out;
    }

    /** The registration numbers of the sheet's rows ("" for an empty row), after a layout pass. */
    public static List<String> regNos(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (View row : AppHost.rows(rv)) {
            TextView reg = row.findViewById(R.id.regNoTv);
            out.add(reg == null ? "" : reg.getText().toString());
        }
        return out;
    }
}
