package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.MqttManager.MqttManager;
import rallalor.com.vts.ReportHost;
import rallalor.com.vts.activities.MainActivity;

/** Steps the report screens' tests share: the drawer entry and the vehicle picked on the search screen. */
final class ReportWalk {

    private ReportWalk() {
    }

    /** Opens Reports > child and returns the fragment it shows. */
    static <F extends Fragment> F open(MainActivity main, String child, Class<F> type) {
        AppHost.waitUntil("the broker connection", () -> MqttManager.isConnected);
        AppHost.openMenu(main, "Reports", child);
        AppHost.waitUntil(child, () -> type.isInstance(AppHost.fragment(main)));
        return type.cast(AppHost.fragment(main));
    }

    /** Picks regNo on the search screen the spinner opens, lets the screen load and checks the spinner shows it. */
    static void pickVehicle(MainActivity main, Spinner spinner, String regNo) {
        ReportHost.pickVehicle(main, spinner, regNo);
        AppHost.settle(100);
        assertEquals(regNo, spinner.getSelectedItem());
    }
}
