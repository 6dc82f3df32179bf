/*
 * Gson row for one halt: start time, end time and halt duration, each kept as server text.
 */
package rallalor.com.vts.model.fleetutilization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HaltReport {

    @SerializedName("haltStartTime")
    @Expose
    private String haltStartTime;
    @SerializedName("haltEndTime")
    @Expose
    private String haltEndTime;
    /**
     * The duration is read as sent, not computed from start and end here, so it may not match
     * their difference.
     */
    @SerializedName("haltTime")
    @Expose
    private String haltTime;

    public String getHaltStartTime() {
        return haltStartTime;
    }

    public String getHaltEndTime() {
        return haltEndTime;
    }

    public String getHaltTime() {
        return haltTime;
    }
}
