/*
 * Walks the fleet utilization report. It picks a range for the first vehicle and checks one row
 * per day, then switches vehicle. It opens a row's details dialog and the trip and halt bottom
 * sheets, searches by a month-day fragment, and checks the start-after-end toast. Both sheets live
 * under one child-fragment tag, so each is dismissed before the next opens and sheet() reads
 * whichever is current. waitForColumn polls a column until it holds exactly the expected texts,
 * which absorbs the reloads after each pick.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static rallalor.com.vts.ReportHost.waitForColumn;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.ReportHost;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FleetUtilizationReportFragmentTest {

    @Test
    public void showsTheChosenVehiclesDaysWithDetailsTripsAndHalts() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Reports", "Fleet Utilization Report");
        Fragment report = AppHost.fragment(main);
        View screen = report.getView();
        RecyclerView rv = screen.findViewById(R.id.fleetUtilizationReportRv);
        // the first vehicle's month so far loads; then the range is picked
        ReportHost.pickRange(screen, rv, "2026-12-14", "2026-12-16");
        waitForColumn(rv, R.id.transitTimeTv, AppHost.day("2026-12-14").toString(), AppHost.day("2026-12-15").toString(),
                AppHost.day("2026-12-16").toString());
        waitForColumn(rv, R.id.totalDistanceTv, "29.7", "34.6", "16.0");

        ReportHost.pickVehicle(main, screen.findViewById(R.id.selectVehicle), "MH14EF9012");
        // The same three days give other distances after the switch. The last day's 0.0, with 0
        // trips below, shows that a day without movement still gets a row.
        waitForColumn(rv, R.id.totalDistanceTv, "21.4", "31.7", "0.0");
        waitForColumn(rv, R.id.totalTripsTV, "2", "2", "0");

        // the row's details
        AppHost.rows(rv).get(1).findViewById(R.id.fleetUtilizationReportCL).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Vijay Shinde", AppHost.text(details, R.id.driverNameTv));
        assertEquals(AppHost.day("2026-12-15").toString(), AppHost.text(details, R.id.dateTv));
        // These figures differ from the row's day count of 2 trips, so the dialog shows totals
        // beyond the single day.
        assertEquals("29", AppHost.text(details, R.id.fullMonthTripTv));
        assertEquals("34", AppHost.text(details, R.id.fullMonthHaltTv));
        details.findViewById(R.id.closeBtnFL).performClick();
        // The close button must actually dismiss the dialog, not just hide its content.
        assertFalse(details.isShowing());

        // the day's trips, then another day's halts
        AppHost.rows(rv).get(1).findViewById(R.id.totalTripsTV).performClick();
        RecyclerView trips = sheet(report, "Trip Details");
        // The first entry is the header row, so the column reads the header text and then the
        // day's two trips.
        waitForColumn(trips, R.id.startTimeTv, "Start Time", AppHost.day("2026-12-15") + " 09:25:38", AppHost.day("2026-12-15") + " 11:01:08");
        ((DialogFragment) report.getChildFragmentManager().findFragmentByTag("fleetUtilizationTrip")).dismiss();
        AppHost.rows(rv).get(2).findViewById(R.id.totalHaltsTV).performClick();
        RecyclerView halts = sheet(report, "Halt Details");
        // The halt sheet reuses the same layout with different header texts.
        waitForColumn(halts, R.id.startTimeTv, "Halt Start Time", AppHost.day("2026-12-16") + " 13:15:28");
        waitForColumn(halts, R.id.tripTimeTv, "Halt Time", "10:45");
        ((DialogFragment) report.getChildFragmentManager().findFragmentByTag("fleetUtilizationTrip")).dismiss();

        // substring(5) drops the year and dash from a yyyy-MM-dd string, keeping characters 5 to
        // 9, e.g. MM-dd.
        AppHost.search(main, AppHost.day("2026-12-14").toString().substring(5), 0); // "MM-dd"
        // Only the searched day's row remains, checked through its stopped-until column.
        waitForColumn(rv, R.id.stoppedUntilTv, "03:00");
        AppHost.search(main, "", 0);

        AppHost.pickDate(screen.findViewById(R.id.startDateTimeBtn), AppHost.day("2026-12-16"));
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-15"));
        // The toast is polled for because it follows the second pick.
        AppHost.waitForToast("Start date should not be greater than end date");
    }

    /** The bottom sheet the count opened, with its title. */
    private static RecyclerView sheet(Fragment report, String title) {
        // Idling the main looper commits the fragment transaction so the sheet's dialog exists.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) report.getChildFragmentManager().findFragmentByTag("fleetUtilizationTrip")).getDialog();
        // The title check guards against reading the wrong sheet, since both share one tag.
        assertEquals(title, AppHost.text(dialog, R.id.titleTv));
        return dialog.findViewById(R.id.groupRecyclerView);
    }
}
