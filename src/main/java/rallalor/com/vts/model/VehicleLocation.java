/*
 * Gson row for one located point: numeric latitude and longitude plus the log time as text.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleLocation {

    /**
     * Doubles default to 0.0, so a reply without these keys reads as the point 0,0 rather than as
     * missing.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("logTime")
    @Expose
    private String logTime;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLogTime() {
        return logTime;
    }
}
