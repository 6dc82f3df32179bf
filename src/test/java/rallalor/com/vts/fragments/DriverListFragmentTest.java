package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;
import static rallalor.com.vts.AppHost.column;
import static rallalor.com.vts.AppHost.row;
import static rallalor.com.vts.AppHost.search;
import static rallalor.com.vts.AppHost.text;
import static rallalor.com.vts.fragments.MasterListHost.list;
import static rallalor.com.vts.fragments.MasterListHost.subtitle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DriverListFragmentTest {

    @Test
    public void masterMenuListsTheDriversAndARowShowsTheDriversDetails() {
        MainActivity main = AppHost.signIn();
        AppHost.openMenu(main, "Master", "Show Driver");
        RecyclerView rv = list(main, R.id.driverListRv);
        assertEquals(Arrays.asList("Suresh Patil", "Anil Jadhav", "Vijay Shinde", "Prakash More", "Ganesh Pawar", "Rahul Kale"),
                column(rv, R.id.driverNameTv));
        assertEquals("Total: 6", subtitle(main));

        row(rv, 2).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Vijay Shinde", text(dialog, R.id.driverNameTv));
        assertEquals("1982-12-02", text(dialog, R.id.driverDobTv));
        assertEquals("2027-01-08", text(dialog, R.id.dlValidityTv));
        assertEquals("BDG-4503", text(dialog, R.id.driverBadgeNoTv));
        assertEquals("2026-10-31", text(dialog, R.id.driverBadgeExpTv));
        ShadowDialog.getLatestDialog().dismiss();

        search(main, "Ramesh Kumar");
        rv = list(main, R.id.driverListRv);
        assertEquals(Arrays.asList("Ganesh Pawar", "Rahul Kale"), column(rv, R.id.driverNameTv));
        assertEquals("Total: 2", subtitle(main));
    }
}
