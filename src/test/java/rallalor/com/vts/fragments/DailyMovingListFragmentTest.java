/*
 * Walks the daily moving screen. The first vehicle's row opens a detail activity whose dates,
 * times, addresses and map route are checked. Dragging the range bar's start thumb to the middle
 * updates the time labels and redraws the route with fewer points. A second vehicle with no
 * positions today makes the detail activity show a toast and finish, while choosing the previous
 * day shows that vehicle's data. The helpers build touch events, fetch the GoogleMap
 * asynchronously, read the newest polyline and collect texts by view id.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rallalor.com.vts.AppHost.row;
import static rallalor.com.vts.AppHost.text;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.ReportHost;
import rallalor.com.vts.activities.DailyMovingItemDetailActivity;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DailyMovingListFragmentTest {

    @Test
    public void aVehiclesDayOnTheMapWithTheRangeBarAndADayWithoutData() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "History", "Daily Moving Activity");
        RecyclerView rv = main.findViewById(R.id.dailyMovingListRv);
        // the first vehicle by registration is chosen at once
        assertEquals(Arrays.asList("MH12AB1234", "Tata Ace", "Suresh Patil", "868712034567101"), onlyRow(rv, "MH12AB1234"));
        row(rv, 0).performClick();
        DailyMovingItemDetailActivity day = AppHost.follow(DailyMovingItemDetailActivity.class);
        // The detail fields fill only after the day's data arrives, so the test waits for a
        // non-empty start time.
        AppHost.waitUntil("the day's data", () -> text(day, R.id.startTimeTv).length() > 0);
        String today = AppHost.day("2026-12-16").toString();
        assertEquals(Arrays.asList("MH12AB1234", "Suresh Patil", today, "08:50:57", "Phase 1, Rajiv Gandhi Infotech Park, Hinjewadi, Pune 411057",
                        today, "11:26:15", "Bhosari, Pune", today + " 08:50:57", today + " 11:26:15"),
                texts(day, R.id.vehicleRegNoTv, R.id.driverDlNoTv, R.id.startDateTv, R.id.startTimeTv, R.id.startAddressTv,
                        R.id.endDateTv, R.id.endTimeTv, R.id.endAddressTv, R.id.minTv, R.id.maxTv));
        GoogleMap map = map(day);
        AppHost.waitUntil("the route", () -> !map.getPolylines().isEmpty());
        // The whole day's route is the last polyline, with 14 points.
        assertEquals(14, last(map).getPoints().size());
        // dragging the start thumb to the middle selects the second half of the day
        CrystalRangeSeekbar bar = day.findViewById(R.id.rangeSeekbar);
        // Each touch lands at half the bar's height. Pressing at x = 0 catches the left thumb, and
        // moving to half the width drags it to the middle.
        float y = bar.getHeight() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, 0, y);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y);
        // Only the min label moves; the max stays at the day's end. The redrawn route keeps 7 of
        // the 14 points, starting at the latitude checked below.
        assertEquals(Arrays.asList(today + " 10:14:33", today + " 11:26:15"), texts(day, R.id.minTv, R.id.maxTv));
        Polyline stretch = last(map);
        assertEquals(7, stretch.getPoints().size());
        assertEquals(18.648272, stretch.getPoints().get(0).latitude, 1e-6);

        // a second vehicle, chosen on the search screen, has no positions today
        ReportHost.pickVehicle(main, main.findViewById(R.id.selectVehicle), "MH12GH3456");
        // Picking the vehicle starts an activity. Taking its intent off Robolectric's queue of
        // started activities leaves the next entry to be the detail screen opened by the row tap.
        shadowOf(AppHost.app()).getNextStartedActivity();
        AppHost.settle(50);
        assertEquals(Arrays.asList("MH12GH3456", "Mahindra Bolero Pickup", "Prakash More", "868712034567104"), onlyRow(rv, "MH12GH3456"));
        row(rv, 0).performClick();
        DailyMovingItemDetailActivity empty = AppHost.follow(DailyMovingItemDetailActivity.class);
        AppHost.waitForToast("No moving data available for selected date");
        // With no positions for the day, the detail activity finishes itself after the toast.
        assertTrue(empty.isFinishing());
        // but has yesterday
        AppHost.pickDate(main.findViewById(R.id.dateBtn), AppHost.day("2026-12-15"));
        row(rv, 0).performClick();
        DailyMovingItemDetailActivity other = AppHost.follow(DailyMovingItemDetailActivity.class);
        AppHost.waitUntil("the day's data", () -> text(other, R.id.startTimeTv).length() > 0);
        assertEquals(Arrays.asList(AppHost.day("2026-12-15").toString(), "09:40:19", "Hadapsar, Pune", "12:16:55", "Kharadi, Pune"),
                texts(other, R.id.startDateTv, R.id.startTimeTv, R.id.startAddressTv, R.id.endTimeTv, R.id.endAddressTv));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both the current uptime, and meta state is 0, so each event
        // is a plain single-pointer touch at the given point.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static GoogleMap map(DailyMovingItemDetailActivity activity) {
        // A one-slot array lets the callback store the map, because captured locals must be
        // effectively final. The wait then blocks until getMapAsync has delivered the map.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        AppHost.waitUntil("the map", () -> map[0] != null);
        return map[0];
    }

    private static Polyline last(GoogleMap map) {
        // Takes the last polyline in the map's list; the range checks rely on the redrawn route
        // being added at the end.
        return map.getPolylines().get(map.getPolylines().size() - 1);
    }

    private static List<String> onlyRow(RecyclerView rv, String regNo) {
        // Right after a pick, the list may be empty or still hold the old vehicle. The wait
        // therefore needs exactly one row showing the given registration.
        AppHost.waitUntil(regNo + "'s row", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1
                && text(row(rv, 0), R.id.vehicleRegNoTv).equals(regNo));
        return texts(row(rv, 0), R.id.vehicleRegNoTv, R.id.vehicleNameTv, R.id.driverNameTv, R.id.deviceImeiTv);
    }

    /**
     * The root is typed Object so the same helper can read from an activity or a row view, with
     * the lookup left to AppHost.text. Values come back in the order the ids are given.
     */
    private static List<String> texts(Object root, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(text(root, id));
        }
        return out;
    }
}
