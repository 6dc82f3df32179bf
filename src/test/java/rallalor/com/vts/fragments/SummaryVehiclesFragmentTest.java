/*
 * Tests the summary screen's pie chart. It checks the vehicle pie's slices and legend, that a tap
 * on a slice shows a toast with its count, and the parking pie after switching to it.
 * LiveMovingVehiclesMapFragmentTest.signOutAndUnlink runs both before and after the test. tap
 * works out the screen point in the middle of a slice and sends a touch down and up there.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;
import rallalor.com.vts.activities.TripSummaryComplianceActivity;

@RunWith(RobolectricTestRunner.class)
public class SummaryVehiclesFragmentTest {

    @Before
    @After
    public void signedOutAndUnlinked() {
        LiveMovingVehiclesMapFragmentTest.signOutAndUnlink();
    }

    @Test
    public void summaryCardShowsVehicleAndParkingPies() {
        MainActivity main = AppHost.signIn();
        AppHost.fragment(main).getView().findViewById(R.id.summaryView).performClick();
        TripSummaryComplianceActivity summary = AppHost.follow(TripSummaryComplianceActivity.class);
        PieChart pie = summary.findViewById(R.id.summaryPieChart);
        AppHost.waitUntil("vehicle pie", () -> pie.getData() != null);
        // Slices keep the data's order, Moving 3, InActive 1, Idle 2, with values shown as whole
        // numbers.
        assertEquals(Arrays.asList("Moving=3", "InActive=1", "Idle=2"), slices(pie));
        assertEquals(Arrays.asList("Moving", "InActive", "Idle"), LiveMovingVehiclesMapFragmentTest.rows(summary.findViewById(R.id.summary_legends)));
        // Slice 2 is Idle, so the toast reports its count of 2.
        tap(pie, 2);
        assertEquals("Idle: 2", AppHost.toast());

        summary.findViewById(R.id.parkingSummaryView).performClick();
        // The parking pie replaces the vehicle pie in the same chart, so the wait is for its two
        // slices.
        AppHost.waitUntil("parking pie", () -> slices(pie).size() == 2);
        assertEquals(Arrays.asList("Wakad Truck Parking=1", "Hadapsar Parking Yard=1"), slices(pie));
        assertEquals(Arrays.asList("Wakad Truck Parking", "Hadapsar Parking Yard"),
                LiveMovingVehiclesMapFragmentTest.rows(summary.findViewById(R.id.summary_legends)));
        tap(pie, 1);
        assertEquals("Hadapsar Parking Yard: 1", AppHost.toast());
    }

    static List<String> slices(PieChart pie) {
        List<String> out = new ArrayList<>();
        PieData data = pie.getData();
        if (data != null) {
            // The int cast drops any fraction, so 2.9 would read as 2.
            for (PieEntry e : data.getDataSet().getEntries()) out.add(e.getLabel() + "=" + (int) e.getValue());
        }
        return out;
    }

    /** Taps the middle of a slice, as a finger on the chart would. */
    static void tap(PieChart pie, int slice) {
        // A chart that was never laid out is measured and placed at exactly 600 by 600, so its
        // centre and radius are defined.
        if (pie.getWidth() == 0) {
            pie.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            pie.layout(0, 0, 600, 600);
        }
        List<PieEntry> entries = pie.getData().getDataSet().getEntries();
        float sum = 0, before = 0;
        for (int i = 0; i < entries.size(); i++) {
            sum += entries.get(i).getValue();
            if (i < slice) before += entries.get(i).getValue();
        }
        // The code treats 270 degrees as the first slice's start and adds the fraction of the
        // circle up to the slice's middle. Example, vehicle pie 3,1,2 (sum 6), slice 2: before 4,
        // half 1, so 5/6 of 360 is 300, and the angle is 570 degrees, the same as 210.
        double angle = Math.toRadians(270 + (before + entries.get(slice).getValue() / 2) / sum * 360);
        // For a 600 by 600 chart: 300 × 0.9 × 0.7 = 189 px from the centre.
        float r = Math.min(pie.getWidth(), pie.getHeight()) / 2f * 0.9f * 0.7f;
        // Screen y grows downward, so the sine is added to the centre's y.
        float x = pie.getWidth() / 2f + (float) Math.cos(angle) * r, y = pie.getHeight() / 2f + (float) Math.sin(angle) * r;
        long t = SystemClock.uptimeMillis();
        pie.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The down and up events share a start time and come 50 ms apart, like a quick tap.
        pie.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs main-looper work, such as the toast the tap shows, before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
