/*
 * Drives the app from sign-in to the route comparison screen by two paths, a plan's compare button
 * and a dashboard trip alert, and checks the same trip's map each time. routesOf504 holds the
 * shared checks on lines, markers and time labels, finding lines by colour through line(). The
 * first test drags the range bar's start thumb with synthetic touches and checks the labels and
 * the redrawn stretch. The second checks the driver panel.
 */
package rallalor.com.vts.activities;

import static org.junit.Assert.assertEquals;
import static rallalor.com.vts.AppHost.text;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.fragments.ShowRouteListFragmentTest;
import rallalor.com.vts.fragments.TripPlannerListFragmentTest;
import rallalor.com.vts.utils.MySeekBar;

/** The planned and the followed route of a trip, from a plan's compare button and from a trip alert. */
@RunWith(RobolectricTestRunner.class)
public class CompareTripPlanRoutesActivityTest {

    private static Polyline line(GoogleMap map, CompareTripPlanRoutesActivity a, int color) {
        for (Polyline p : map.getPolylines()) {
            // Colours are compared as resolved ints, and the first polyline with that resource's
            // colour is returned.
            if (p.getColor() == ContextCompat.getColor(a, color)) return p;
        }
        throw new AssertionError("no line of colour " + a.getResources().getResourceEntryName(color));
    }

    /** The selected stretch is drawn through an encoded polyline, so it matches to 5 decimals. */
    private static void sameLine(List<LatLng> expected, List<LatLng> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            ShowRouteListFragmentTest.near(expected.get(i).latitude, expected.get(i).longitude, actual.get(i));
        }
    }

    /** Waits for trip 504's routes: 5 stops, source and destination, the planned, followed and selected lines. */
    private static GoogleMap routesOf504(CompareTripPlanRoutesActivity compare) {
        GoogleMap map = TripPlannerListFragmentTest.map(compare);
        AppHost.waitUntil("the routes", () -> map.getPolylines().size() == 3 && map.getMarkers().size() == 7);
        assertEquals(View.GONE, compare.findViewById(R.id.progressBarLL).getVisibility());
        List<LatLng> followed = line(map, compare, R.color.map_polyline3).getPoints();
        assertEquals(14, followed.size());
        ShowRouteListFragmentTest.near(18.7606, 73.8636, followed.get(0));
        List<LatLng> planned = line(map, compare, R.color.map_polyline).getPoints();
        ShowRouteListFragmentTest.near(18.533, 73.931, planned.get(planned.size() - 1));
        // Before any drag, the selected stretch spans the whole followed route.
        sameLine(followed, line(map, compare, R.color.map_polyline4).getPoints());
        // The markers come as the five stops, then the source and destination, which repeat the
        // first and last stop.
        assertEquals(List.of("18.7606,73.8636", "18.6298,73.8446", "18.5284,73.8742", "18.5362,73.894", "18.533,73.931",
                "18.7606,73.8636", "18.533,73.931"), ShowRouteListFragmentTest.positions(map.getMarkers()));
        // The labels show the followed route's first and last times, on the data file's day as
        // moved by AppHost.day.
        assertEquals(AppHost.day("2026-12-15") + " 09:25:38", text(compare, R.id.minTv));
        assertEquals(AppHost.day("2026-12-15") + " 12:01:01", text(compare, R.id.maxTv));
        return map;
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // Obtained events come from a shared pool, so each one is recycled once dispatched.
        event.recycle();
    }

    @Test
    public void aPlansCompareButtonShowsBothRoutesAndTheRangeBarSelectsAStretch() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Tracking", "Show Trip Plans");
        RecyclerView list = main.findViewById(R.id.tripPlannerListRv);
        ((Spinner) main.findViewById(R.id.tripPlanTypeSpinner)).setSelection(3);
        AppHost.waitUntil("expired plans", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && "MH14EF9012".equals(AppHost.text(AppHost.row(list, 0), R.id.vehicleRegNoTv)));
        AppHost.row(list, 0).findViewById(R.id.compareBtn).performClick();
        CompareTripPlanRoutesActivity compare = AppHost.follow(CompareTripPlanRoutesActivity.class);
        assertEquals(View.GONE, compare.findViewById(R.id.driverDetails).getVisibility());
        GoogleMap map = routesOf504(compare);

        // Drag the start thumb to 4/13 of the bar: the stretch starts at the followed route's fifth point.
        MySeekBar bar = compare.findViewById(R.id.mySeekBar);
        // The track is the bar's width less padding and a 12 dp thumb radius at each end. With 13
        // gaps between 14 points, a 1300 px track puts x at padding + radius + 400.
        float radius = 12 * compare.getResources().getDisplayMetrics().density;
        float inner = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight() - 2 * radius;
        float x = bar.getPaddingLeft() + radius + inner * 4 / 13f;
        // The press lands at the left edge, where the start thumb rests while the whole route is
        // selected.
        touch(bar, MotionEvent.ACTION_DOWN, 0);
        touch(bar, MotionEvent.ACTION_MOVE, x);
        // The labels follow the drag before release: the start shows point 4's time while the end
        // stays at the last point.
        assertEquals(AppHost.day("2026-12-15") + " 10:13:46", text(compare, R.id.minTv));
        assertEquals(AppHost.day("2026-12-15") + " 12:01:01", text(compare, R.id.maxTv));
        touch(bar, MotionEvent.ACTION_UP, x);
        List<LatLng> followed = line(map, compare, R.color.map_polyline3).getPoints();
        // The selected line is replaced, not added, so three lines remain, now covering points 4
        // to 13.
        assertEquals(3, map.getPolylines().size());
        sameLine(followed.subList(4, 14), line(map, compare, R.color.map_polyline4).getPoints());
    }

    @Test
    public void aTripAlertOpensTheComparisonWithTheDriver() {
        MainActivity main = AppHost.signIn();
        main.findViewById(R.id.tripAlertView).performClick();
        TripSummaryComplianceActivity alerts = AppHost.follow(TripSummaryComplianceActivity.class);
        RecyclerView list = alerts.findViewById(R.id.movingVehicleListRv);
        // The loop scans rows by their visible texts. If no row carries the overspeed text, row()
        // times out once the index passes the list's end.
        AppHost.waitUntil("trip alerts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        int row = 0;
        while (!AppHost.texts(AppHost.row(list, row)).contains("Overspeed 74 km/h on route")) row++;
        AppHost.row(list, row).performClick();
        CompareTripPlanRoutesActivity compare = AppHost.follow(CompareTripPlanRoutesActivity.class);
        routesOf504(compare);
        // Opened from an alert, the same trip is shown with the driver panel filled in, unlike the
        // plan path.
        assertEquals(View.VISIBLE, compare.findViewById(R.id.driverDetails).getVisibility());
        assertEquals("Vijay Shinde", text(compare, R.id.textView116));
        assertEquals("MH14EF9012", text(compare, R.id.textView117));
        assertEquals("9876501103", text(compare, R.id.textView118));
        // The schedule date is shown in ISO form, as LocalDate.toString gives it.
        assertEquals(AppHost.day("2026-12-15").toString(), text(compare, R.id.scheduleDateTv));
    }
}
