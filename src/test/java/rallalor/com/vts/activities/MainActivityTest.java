/*
 * Checks the dashboard right after sign-in: the live map fragment is shown first, the footer tabs
 * settle on the vehicle counts, and the drawer names the user and company address. The live map
 * test's sign-out-and-unlink helper runs around every test so no session or link carries over from
 * another test.
 */
package rallalor.com.vts.activities;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.fragments.LiveMovingVehiclesMapFragment;
import rallalor.com.vts.fragments.LiveMovingVehiclesMapFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Carrying both Before and After clears the session on entry, whatever ran earlier, and on
     * exit, whatever runs next.
     */
    @Before
    @After
    public void signedOutAndUnlinked() {
        LiveMovingVehiclesMapFragmentTest.signOutAndUnlink();
    }

    @Test
    public void footerShowsTheVehicleCountsAndTheLiveMapOpens() {
        MainActivity main = AppHost.signIn();
        assertEquals(LiveMovingVehiclesMapFragment.class, AppHost.fragment(main).getClass());
        // The footer texts read as count and label pairs (6 All, 3 Free, 3 Assigned, 3 Moving),
        // and are polled because the counts arrive after the screen opens.
        AppHost.waitUntil("three moving", () -> Arrays.asList("6", "All", "3", "Free", "3", "Assigned", "3", "Moving")
                .equals(AppHost.texts(main.findViewById(R.id.mainActivityTabs))));
        // the user has no profile image, and the drawer still names them and their company
        assertEquals("admin", AppHost.text(main, R.id.userNameTv));
        assertEquals("Plot 12, MIDC Bhosari, Pune 411026", AppHost.text(main, R.id.companyAddTv));
    }
}
