/*
 * Maps one trip entry of a JSON report onto Java fields through Gson, with times kept as raw
 * strings and distance as a nullable Float.
 */
package rallalor.com.vts.model.fleetutilization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripReport {

    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("tripTime")
    @Expose
    private String tripTime;
    /**
     * Float, so a missing or null key gives null rather than 0, and a JSON number such as 3.75
     * arrives as 3.75f with float precision.
     */
    @SerializedName("totalDistance")
    @Expose
    private Float totalDistance;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTripTime() {
        return tripTime;
    }

    public void setTripTime(String tripTime) {
        this.tripTime = tripTime;
    }

    public Float getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(Float totalDistance) {
        this.totalDistance = totalDistance;
    }

}
