/*
 * Gson wrapper that reads the "tripReports" array into TripReport items; getTripReports returns
 * null when the key is missing.
 */
package rallalor.com.vts.model.fleetutilization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FleetUtilizationTrips {

    @SerializedName("tripReports")
    @Expose
    private List<TripReport> tripReports;

    public List<TripReport> getTripReports() {
        return tripReports;
    }
}
