/*
 * Tests the alert lists on a signed-in dashboard. The toolbar bell shows the latest alerts with a
 * search, and the Alerts menu shows alerts by date range and type, each with a detail dialog and
 * map marker. The rows helper waits for an exact row count before reading type, vehicle and time,
 * and column picks one of those fields. oneLine checks that a date button's text fits its width.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rallalor.com.vts.AppHost.row;
import static rallalor.com.vts.AppHost.search;
import static rallalor.com.vts.AppHost.text;
import static rallalor.com.vts.fragments.ExpenseSummaryReportListFragmentTest.pickDate;

import android.app.Dialog;
import android.text.Layout;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AlertsListFragmentTest {

    @Test
    public void theBellListsTheLatestAlertsAndSearchesThem() {
        MainActivity main = AppHost.signIn();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The bell is the menu item's action view, so the click goes to that view rather than
        // through the menu.
        toolbar.getMenu().findItem(R.id.notificationIcon).getActionView().performClick();
        AppHost.settle(50);
        assertEquals("Notifications", main.getSupportActionBar().getTitle());
        RecyclerView rv = main.findViewById(R.id.alertsListRv);
        // The bell's list is expected to hold eleven alerts, newest first, led by a Halt on
        // MH14EF9012.
        List<String> first = rows(rv, 11).get(0);
        assertEquals(Arrays.asList("Halt", "MH14EF9012", AppHost.day("2026-12-16") + " 13:15:28"), first);
        search(main, "overspeed");
        assertEquals(Arrays.asList("MH12CD5678", "MH14LM2345", "MH14EF9012", "MH12AB1234", "MH12JK7890"), column(rows(rv, 5), 1));
    }

    // a narrow phone, with text measured as the device does
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h640dp")
    public void alertsOfARangeAndATypeWithARowsDetail() {
        // Native graphics measure text with real fonts, and the 320dp-wide configuration is the
        // narrow case where the date buttons could overflow.
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Alert", "Alerts");
        RecyclerView rv = main.findViewById(R.id.alertsListRv);
        // today's five alerts of every type
        assertEquals(Arrays.asList("Halt", "Overspeeding", "Geofence Out", "Geofence In", "External Battery Low"), column(rows(rv, 5), 0));
        oneLine(main.findViewById(R.id.startDateBtn));
        oneLine(main.findViewById(R.id.endDateBtn));
        Spinner types = main.findViewById(R.id.alertTypeSpinner);
        assertEquals("Overspeeding", types.getItemAtPosition(2));
        // Index 2 is Overspeeding, which narrows today's alerts to the single one on MH12CD5678.
        types.setSelection(2);
        assertEquals(Arrays.asList(Arrays.asList("Overspeeding", "MH12CD5678", AppHost.day("2026-12-16") + " 10:20:02")), rows(rv, 1));
        // Moving the start back to the 14th widens the range to five overspeeding alerts.
        pickDate(main, R.id.startDateBtn, "2026-12-14");
        assertEquals(Arrays.asList("MH12CD5678", "MH14LM2345", "MH14EF9012", "MH12AB1234", "MH12JK7890"), column(rows(rv, 5), 1));

        // Row 3 is the MH12AB1234 alert. Its dialog shows the type, registration, device IMEI and
        // time in the four text views read below.
        row(rv, 3).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Overspeeding", "MH12AB1234", "868712034567101", AppHost.day("2026-12-15") + " 10:04:46"),
                Arrays.asList(text(detail, R.id.alertTypeTv), text(detail, R.id.vehicleRegNoTv), text(detail, R.id.driverNameTv), text(detail, R.id.driverDlNo)));
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) detail.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        AppHost.waitUntil("the alert's marker", () -> map[0] != null && map[0].getMarkers().size() == 1);
        assertEquals(18.590422, map[0].getMarkers().get(0).getPosition().latitude, 1e-6);
        detail.dismiss();

        // An end date before the start date is refused with a toast.
        pickDate(main, R.id.endDateBtn, "2026-12-13");
        assertEquals("Start date should not be greater than end date", AppHost.toast());
    }

    /** Type, vehicle and date of each row, once the list holds the given number of rows. */
    private static List<List<String>> rows(RecyclerView rv, int count) {
        // The wait needs exactly count rows, so a list that is still loading, or holds another
        // number, fails instead of yielding partial rows.
        AppHost.waitUntil(count + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = row(rv, i);
            out.add(Arrays.asList(text(row, R.id.aletTypeTv), text(row, R.id.regNoTv), text(row, R.id.alertDateTimeTv)));
        }
        return out;
    }

    /** The button's date lies whole on one line within the width its row gives it: not wrapped, cut or ellipsized. */
    private static void oneLine(TextView button) {
        String date = button.getText().toString();
        Layout layout = button.getLayout();
        // The four checks cover each way the date can break: a second line, text cut before its
        // end, an ellipsis, and a line wider than the text area inside the padding.
        assertEquals(date, 1, button.getLineCount());
        assertEquals(date, date.length(), layout.getLineEnd(0));
        assertEquals(date, 0, layout.getEllipsisCount(0));
        assertTrue(date, layout.getLineWidth(0) <= button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight());
    }

    private static List<String> column(List<List<String>> rows, int index) {
        List<String> out = new ArrayList<>();
        // Each inner list holds type, registration and time at indexes 0, 1 and 2.
        rows.forEach(r -> out.add(r.get(index)));
        return out;
    }
}
