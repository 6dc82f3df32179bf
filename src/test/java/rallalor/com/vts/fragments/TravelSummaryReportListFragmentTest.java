package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TravelSummaryReportListFragmentTest {

    @Test
    public void kmSummaryOfTheChosenVehicleAndMonthWithSearchAndTheEndDateCheck() {
        MainActivity main = AppHost.signIn();
        View screen = ReportWalk.open(main, "Travel Summary Report", TravelSummaryReportListFragment.class).requireView();
        RecyclerView rv = screen.findViewById(R.id.travelSummaryReportRv);
        TextView month = screen.findViewById(R.id.endDateTimeBtn);
        assertEquals("December-2026", month.getText().toString());
        AppHost.waitUntil("December's summary", () -> AppHost.lines(rv).toString().contains("761.6"));
        List<String> rows = AppHost.lines(rv);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("MH12AB1234") && rows.get(0).contains("16.0") && rows.get(0).contains("34.6"));

        pickMonth(month, 10);
        assertEquals("November-2026", month.getText().toString());
        AppHost.waitUntil("November's summary", () -> AppHost.lines(rv).toString().contains("1337.5"));

        ReportWalk.pickVehicle(main, (Spinner) screen.findViewById(R.id.selectVehicle), "MH14LM2345");
        AppHost.waitUntil("MH14LM2345's November", () -> AppHost.lines(rv).toString().contains("1232.5"));
        rows = AppHost.lines(rv);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Rahul Kale") && rows.get(0).contains("2026-11-30"));

        AppHost.search(main, "Kale");
        assertEquals(1, AppHost.lines(rv).size());
        AppHost.search(main, "Pawar");
        assertEquals(0, AppHost.lines(rv).size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noDataLL).getVisibility());
        AppHost.search(main, "");

        AppHost.pickDate(screen.findViewById(R.id.startDateTimeBtn), 2026, 11, 1);
        assertEquals("Please select end date", AppHost.toast());
        ReportWalk.pickVehicle(main, (Spinner) screen.findViewById(R.id.selectVehicle), "MH12CD5678");
        assertEquals("Select end date", AppHost.toast());
    }

    /** Taps the month button, turns the MonthPickerDialog's month wheel to month (0-11) and confirms. */
    private static void pickMonth(View button, int month) {
        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(month);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
