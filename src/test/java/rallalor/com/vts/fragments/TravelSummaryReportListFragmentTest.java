/*
 * Checks the travel summary report. The month button starts at the month of
 * AppHost.day("2026-12-16"), and the list shows that month's row for the default vehicle. The test
 * then picks the previous month and another vehicle, filters with a search (showing the no-data
 * panel when nothing matches), and checks the toast when a start date is picked. pickMonth works
 * the dialog's NumberPickers found by collect: wheel 0 holds the zero-based month and wheel 1 the
 * year. The year is turned back one step at a time through turnBack.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
        // If day gives 2026-12-16, current is December 2026 and previous is November 2026.
        YearMonth current = YearMonth.from(AppHost.day("2026-12-16")), previous = current.minusMonths(1);
        assertEquals(text(current), month.getText().toString());
        AppHost.waitUntil("this month's summary", () -> AppHost.lines(rv).toString().contains("761.6"));
        List<String> rows = AppHost.lines(rv);
        assertEquals(1, rows.size());
        // The row's text is the failure message, so a mismatch shows what was read.
        assertTrue(rows.get(0), rows.get(0).contains("MH12AB1234") && rows.get(0).contains("16.0") && rows.get(0).contains("34.6"));

        pickMonth(month, previous);
        assertEquals(text(previous), month.getText().toString());
        AppHost.waitUntil("last month's summary", () -> AppHost.lines(rv).toString().contains("1337.5"));

        ReportWalk.pickVehicle(main, (Spinner) screen.findViewById(R.id.selectVehicle), "MH14LM2345");
        AppHost.waitUntil("MH14LM2345's last month", () -> AppHost.lines(rv).toString().contains("1232.5"));
        rows = AppHost.lines(rv);
        assertEquals(1, rows.size());
        // The row carries the previous month's last day, for example 2026-11-30 for November 2026.
        assertTrue(rows.get(0), rows.get(0).contains("Rahul Kale") && rows.get(0).contains(previous.atEndOfMonth().toString()));

        AppHost.search(main, "Kale");
        assertEquals(1, AppHost.lines(rv).size());
        AppHost.search(main, "Pawar");
        // "Pawar" matches no row, so the list is empty and the no-data panel shows.
        assertEquals(0, AppHost.lines(rv).size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noDataLL).getVisibility());
        // An empty search brings back the full list before the date checks.
        AppHost.search(main, "");

        AppHost.pickDate(screen.findViewById(R.id.startDateTimeBtn), AppHost.day("2026-11-01"));
        assertEquals("Please select end date", AppHost.toast());
        // a vehicle picked before the end month gets the one warning, not a second, different one
        ReportWalk.pickVehicle(main, (Spinner) screen.findViewById(R.id.selectVehicle), "MH12CD5678");
        assertEquals("Please select end date", AppHost.toast());
        // showedToast confirms the other text never appeared as a toast.
        assertFalse(ShadowToast.showedToast("Select end date"));
    }

    /** How the month button shows a month, e.g. "December-2026". */
    private static String text(YearMonth month) {
        // Locale.ENGLISH keeps the month name the same whatever the device's default locale is.
        return month.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + "-" + month.getYear();
    }

    /**
     * Taps the month button, turns the MonthPickerDialog's year wheel back to the month's year a step at a time, as
     * a finger does (its listener lets every month be picked in a past year), sets the month wheel and confirms.
     */
    private static void pickMonth(View button, YearMonth month) {
        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        // The loop only moves back, so a year already at or below the target needs no turns.
        while (wheels.get(1).getValue() > month.getYear()) {
            turnBack(wheels.get(1));
        }
        // The month wheel is zero-based: November, month 11, is set as 10.
        wheels.get(0).setValue(month.getMonthValue() - 1);
        // Confirms the wheel took the value, in case its range did not allow it.
        assertEquals(month.getMonthValue() - 1, wheels.get(0).getValue());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted, so the month button's text and the list can
        // update.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One step down on the wheel, notifying its OnValueChangeListener as a tap does (setValue does not), through the
     * private setValueInternal(value, notify) where a tap's scroll ends (changeValueByOne only starts that scroll).
     */
    private static void turnBack(NumberPicker wheel) {
        int before = wheel.getValue();
        try {
            // The private method is reached by reflection; any reflective failure becomes an
            // AssertionError that keeps the cause.
            Method change = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            change.setAccessible(true);
            change.invoke(wheel, before - 1, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Runs what the change listener posted before the value is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Without this check, a wheel that does not move would keep the loop in pickMonth running
        // forever.
        assertEquals("the wheel did not turn", before - 1, wheel.getValue());
    }

    private static void collect(View v, List<NumberPicker> out) {
        // Depth-first in child order, so the indexes in pickMonth follow the dialog's layout
        // order; nothing inside a NumberPicker is searched.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
