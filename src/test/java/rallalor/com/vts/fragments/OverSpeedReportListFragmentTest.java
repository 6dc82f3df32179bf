/*
 * Checks the overspeed report. Over a picked date range it lists the default vehicle's events,
 * then those of a picked vehicle, narrows them with a search, and shows a toast when the start
 * date is after the end date.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.ReportHost.pickRange;
import static rallalor.com.vts.ReportHost.waitForColumn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.ReportHost;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class OverSpeedReportListFragmentTest {

    @Test
    public void showsTheChosenVehiclesOverSpeedingEventsAndSearchesThem() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Reports", "Overspeed Report");
        View screen = AppHost.fragment(main).getView();
        RecyclerView rv = screen.findViewById(R.id.speedReportRv);
        // Sets the range from 2026-12-14 to 2026-12-16 through the range helper.
        pickRange(screen, rv, "2026-12-14", "2026-12-16");
        waitForColumn(rv, R.id.dateTv, AppHost.day("2026-12-15") + " 09:52:18", AppHost.day("2026-12-15") + " 10:04:46");
        // The speed of each event is shown in transitTimeTv.
        waitForColumn(rv, R.id.transitTimeTv, "73 Km/hr", "78 Km/hr");

        ReportHost.pickVehicle(main, screen.findViewById(R.id.selectVehicle), "MH12CD5678");
        waitForColumn(rv, R.id.dateTv, AppHost.day("2026-12-16") + " 10:20:02", AppHost.day("2026-12-16") + " 10:38:55");
        waitForColumn(rv, R.id.driverNameTv, "Anil Jadhav", "Anil Jadhav");

        // Only the second event has the time "10:38", so a single row remains; it is checked
        // through its location.
        AppHost.search(main, "10:38", 0);
        waitForColumn(rv, R.id.locationTv, "Pune Station to Hadapsar, Pune (18.5080, 73.8890)");

        // A start on the 16th with an end on the 15th must be refused with the toast below.
        AppHost.pickDate(screen.findViewById(R.id.startDateTimeBtn), AppHost.day("2026-12-16"));
        AppHost.pickDate(screen.findViewById(R.id.endDateTimeBtn), AppHost.day("2026-12-15"));
        AppHost.waitForToast("Start date should not be greater than end date");
    }
}
