/*
 * Gson wrapper that reads the "fleetReportList" array into FleetReport items; getFleetReportList
 * returns null if the reply lacks that key.
 */
package rallalor.com.vts.model.fleetutilization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FleetUtilizationReportsV2 {

    @SerializedName("fleetReportList")
    @Expose
    private List<FleetReport> fleetReportList;

    public List<FleetReport> getFleetReportList() {
        return fleetReportList;
    }
}
