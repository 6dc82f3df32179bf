/*
 * Compares the compliance card with the counts reported by the backend. The test signs in, taps
 * the compliance tile, follows the activity that starts and waits for its single row. It then
 * fetches the expiry counts over HTTP and matches all eighteen text views against them. The
 * sign-out-and-unlink helper from LiveMovingVehiclesMapFragmentTest runs both before and after the
 * test.
 */
package rallalor.com.vts.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;
import rallalor.com.vts.activities.TripSummaryComplianceActivity;

@RunWith(RobolectricTestRunner.class)
public class ComplianceListFragmentTest {

    /**
     * Both annotations sit on one method, so the same cleanup runs before and after each test.
     */
    @Before
    @After
    public void signedOutAndUnlinked() {
        LiveMovingVehiclesMapFragmentTest.signOutAndUnlink();
    }

    @Test
    public void complianceCardShowsTheBackendsDocumentCounts() throws Exception {
        MainActivity main = AppHost.signIn();
        AppHost.fragment(main).getView().findViewById(R.id.complianceView).performClick();
        TripSummaryComplianceActivity compliance = AppHost.follow(TripSummaryComplianceActivity.class);
        RecyclerView list = compliance.findViewById(R.id.movingVehicleListRv);
        // The card is a single row of the list, so one row means the counts have been bound.
        AppHost.waitUntil("compliance counts", () -> LiveMovingVehiclesMapFragmentTest.rowTexts(list).size() == 1);
        JsonObject counts = expiryCounts();
        // The ids come in groups of three per document, in the order expired, expiring soon, not
        // expired, to line up with the keys and states arrays below.
        int[] ids = {R.id.fcExpTv, R.id.fcExpSoonTv, R.id.fcNotExpTv, R.id.taxExpTv, R.id.taxExpiredSoonTv, R.id.taxComplianceNotEx,
                R.id.insuranceExpiredTv, R.id.insuranceExpSoonTv, R.id.insuranceNotEx, R.id.permitExpTv, R.id.permitExpSoonTv, R.id.permitNotEx,
                R.id.dlValidityExpTv, R.id.dlValidityExpSoonTv, R.id.dlValidityNotEx, R.id.driverBadgeExpTv, R.id.driverBadgeExpSoonTv, R.id.driverBadgeNotEx};
        String[] keys = {"fc", "tax", "insurance", "permit", "dLValidity", "driverBadge"}, states = {"E", "ES", "NE"};
        StringBuilder want = new StringBuilder(), shown = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            // Index i picks key i/3 and state i%3. For example, i = 4 gives keys[1] + states[1] =
            // "taxES", compared with the view ids[4], taxExpiredSoonTv.
            want.append(counts.get(keys[i / 3] + states[i % 3]).getAsInt()).append(' ');
            shown.append(((TextView) list.getChildAt(0).findViewById(ids[i])).getText()).append(' ');
        }
        // Joining both sides into one string makes a mismatch show every count at once.
        assertEquals(want.toString(), shown.toString());
    }

    /** The counts the stand-in backend gives for the signed-in company (they follow today's date). */
    static JsonObject expiryCounts() throws Exception {
        // Posts the company and vendor ids as a form body and takes the first element of the
        // expiryCount array. The expected numbers therefore follow whatever the backend returns
        // rather than fixed values.
        HttpURLConnection c = (HttpURLConnection) new URL("http://tracker.example:8080/VtsGpsTracker/ExpiryDoc/getExpiryDocDetails").openConnection();
        // Turning on output lets a request body be written, and HttpURLConnection then sends the
        // request as a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("companyid=1&vendorid=0".getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("expiryCount").get(0).getAsJsonObject();
    }
}
