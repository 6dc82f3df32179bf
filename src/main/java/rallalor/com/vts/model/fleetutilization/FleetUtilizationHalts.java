/*
 * Gson wrapper that reads the "reports" array into HaltReport rows; getReports returns null when
 * that key is absent.
 */
package rallalor.com.vts.model.fleetutilization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FleetUtilizationHalts {

    @SerializedName("reports")
    @Expose
    private List<HaltReport> reports;

    public List<HaltReport> getReports() {
        return reports;
    }
}
