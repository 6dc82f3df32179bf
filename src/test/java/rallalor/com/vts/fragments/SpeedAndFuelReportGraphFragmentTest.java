/*
 * Checks the speed and fuel report. It opens the report through ReportWalk, waits for both line
 * charts, and compares their y values for the default vehicle today. It then switches the visible
 * chart with the fuel radio button, and changes the start date and then the vehicle, checking each
 * reload. ys turns a chart's first data set into the text of a List<Float>. time formats an
 * entry's x value with the chart's own x-axis formatter.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SpeedAndFuelReportGraphFragmentTest {

    @Test
    public void speedAndFuelChartsOfTheChosenVehicleAndDayWithTheToggle() {
        MainActivity main = AppHost.signIn();
        View screen = ReportWalk.open(main, "Speed & fuel Report", SpeedAndFuelReportGraphFragment.class).requireView();
        LineChart speed = screen.findViewById(R.id.chart), fuel = screen.findViewById(R.id.chart2);
        // MH12AB1234 today
        AppHost.waitUntil("both charts", () -> speed.getData() != null && fuel.getData() != null);
        // Today's speed series has 14 points and both starts and ends at 0.0.
        assertEquals("[0.0, 47.0, 27.0, 48.0, 40.0, 26.0, 18.0, 24.0, 26.0, 30.0, 31.0, 34.0, 36.0, 0.0]", ys(speed));
        assertEquals("[23.7, 23.4, 23.1, 22.8, 22.5, 22.3, 22.0, 21.7, 21.4, 21.1, 20.9, 20.6, 20.3, 20.0]", ys(fuel));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.speedGraphLL).getVisibility());
        // The speed graph shows first, and the fuel graph is hidden until the radio button
        // switches them.
        assertEquals(View.GONE, screen.findViewById(R.id.fuelGraphLL).getVisibility());

        screen.findViewById(R.id.radio_fuel).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.speedGraphLL).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fuelGraphLL).getVisibility());

        AppHost.pickDate(screen.findViewById(R.id.startDateTimeBtn), AppHost.day("2026-12-14"));
        // Only the first values of each series are compared; that is enough to show the data is
        // now for the 14th.
        AppHost.waitUntil("two days ago", () -> ys(speed).startsWith("[0.0, 30.0, 31.0") && ys(fuel).startsWith("[31.5, 31.2"));
        // the time axis keeps each sample's second
        assertEquals("08:30:03 08:42:04", time(speed, 0) + " " + time(speed, 1));
        assertEquals("08:30:03 08:42:04", time(fuel, 0) + " " + time(fuel, 1));

        ReportWalk.pickVehicle(main, (Spinner) screen.findViewById(R.id.selectVehicle), "MH12CD5678");
        AppHost.waitUntil("MH12CD5678's day two days ago", () -> ys(speed).startsWith("[0.0, 21.0, 30.0") && ys(fuel).startsWith("[36.0, 35.7"));
        // That vehicle's day also has 14 speed entries.
        assertEquals(14, speed.getData().getDataSets().get(0).getEntryCount());
    }

    /** The time label of the chart's entry at the given position. */
    private static String time(LineChart chart, int position) {
        Entry entry = chart.getData().getDataSets().get(0).getEntries().get(position);
        // The x-axis formatter is applied to the entry's x value, as the axis label would show it.
        return chart.getXAxis().getValueFormatter().getFormattedValue(entry.getX());
    }

    /** The chart's values, as the line shows them. */
    private static String ys(LineChart chart) {
        List<Float> out = new ArrayList<>();
        // Without data, ys returns "[]", so wait conditions can call it before the chart has
        // loaded.
        if (chart.getData() != null) {
            for (Entry e : chart.getData().getDataSets().get(0).getEntries()) {
                out.add(e.getY());
            }
        }
        return out.toString();
    }
}
