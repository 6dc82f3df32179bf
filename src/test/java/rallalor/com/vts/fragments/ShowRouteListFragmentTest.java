/*
 * Drives Tracking > Show Route. It waits for the two routes and the subtitle's total, expands each
 * row in turn to check the map inside it, and then searches. expand taps a row, asserts that its
 * map panel is visible, gets the row's GoogleMap through map, and waits for at least five markers
 * before settling for 300 ms. positions and near turn markers and points into values that the
 * assertions can compare.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

/** Tracking > Show Route: the routes, and each expanded row's map with its polyline and stops. */
@RunWith(RobolectricTestRunner.class)
public class ShowRouteListFragmentTest {

    static GoogleMap map(MapView view) {
        GoogleMap[] map = new GoogleMap[1];
        // The map arrives through a callback, so a one-slot array carries it out of the lambda.
        view.getMapAsync(m -> map[0] = m);
        AppHost.waitUntil("the map", () -> map[0] != null);
        return map[0];
    }

    public static List<String> positions(List<Marker> markers) {
        List<String> out = new ArrayList<>();
        // Each marker becomes "lat,lng" in Java's default double text, so 18.533 prints as-is with
        // no padding.
        for (Marker m : markers) out.add(m.getPosition().latitude + "," + m.getPosition().longitude);
        return out;
    }

    public static void near(double lat, double lng, LatLng point) {
        // A tolerance of 1e-5 degrees absorbs rounding in the stored points.
        assertEquals(lat, point.latitude, 1e-5);
        assertEquals(lng, point.longitude, 1e-5);
    }

    private static GoogleMap expand(RecyclerView list, int position) {
        AppHost.row(list, position).performClick();
        // The row is looked up again after the click, so the check sees it as it is now bound.
        View expanded = AppHost.row(list, position);
        assertEquals(View.VISIBLE, expanded.findViewById(R.id.routeMapLL).getVisibility());
        GoogleMap map = map(expanded.findViewById(R.id.routeMapView));
        // Each route in this data has five stops, hence the wait for at least five markers.
        AppHost.waitUntil("the route's stops", () -> map.getMarkers().size() >= 5);
        AppHost.settle(300);
        return map;
    }

    @Test
    public void routesListAndEachRowMapsItsPolylineAndStops() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Tracking", "Show Route");
        RecyclerView list = main.findViewById(R.id.routeListRv);
        AppHost.waitUntil("the routes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // String.valueOf turns a missing subtitle into "null", which fails the comparison instead
        // of throwing.
        assertEquals("Total: 2", String.valueOf(main.getSupportActionBar().getSubtitle()));
        assertTrue(AppHost.texts(AppHost.row(list, 0)).contains("Hinjewadi WH - Chakan Hub"));
        assertTrue(AppHost.texts(AppHost.row(list, 1)).contains("Mundhwa Road, Mundhwa, Pune 411036"));

        GoogleMap first = expand(list, 0);
        assertEquals(1, first.getPolylines().size());
        List<LatLng> line = first.getPolylines().get(0).getPoints();
        // The first route's polyline starts at its first marker (18.5913,73.7389) and ends at its
        // last (18.7606,73.8636).
        near(18.5913, 73.7389, line.get(0));
        near(18.7606, 73.8636, line.get(line.size() - 1));
        assertEquals(List.of("18.5913,73.7389", "18.5987,73.7627", "18.6492,73.7707", "18.6298,73.8446", "18.7606,73.8636"),
                positions(first.getMarkers()));

        GoogleMap second = expand(list, 1);
        // Expanding the second row leaves the first row's map panel gone.
        assertEquals(View.GONE, AppHost.row(list, 0).findViewById(R.id.routeMapLL).getVisibility());
        assertEquals(1, second.getPolylines().size());
        line = second.getPolylines().get(0).getPoints();
        near(18.533, 73.931, line.get(line.size() - 1));
        // The second route starts at 18.7606,73.8636, where the first one ended.
        assertEquals(List.of("18.7606,73.8636", "18.6298,73.8446", "18.5284,73.8742", "18.5362,73.894", "18.533,73.931"),
                positions(second.getMarkers()));

        AppHost.search(main, "mundhwa", 0);
        // Only one route matches "mundhwa", and the subtitle follows with "Total: 1".
        AppHost.waitUntil("the search", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Total: 1", String.valueOf(main.getSupportActionBar().getSubtitle()));
        assertTrue(AppHost.texts(AppHost.row(list, 0)).contains("Chakan Hub - Bharat Forge Mundhwa"));
    }
}
