/*
 * Gson row for one planned stop: position, address, name, and the start and end of its time
 * window, all as server strings.
 */
package rallalor.com.vts.model.assigned_vehicle_stoppage_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StopData {

    /**
     * Position as one "lat,lng" string; CommonUtils.getLatLngFromString reads this form and
     * returns null when it is not two numbers.
     */
    @SerializedName("latlng")
    @Expose
    private String latlng;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("stopName")
    @Expose
    private String stopName;
    /**
     * The window start and end stay as raw text, so checking whether a time falls inside them
     * needs parsing.
     */
    @SerializedName("windowStartTime")
    @Expose
    private String windowStartTime;
    @SerializedName("windowEndTime")
    @Expose
    private String windowEndTime;

    public String getLatlng() {
        return latlng;
    }

    public String getAddress() {
        return address;
    }

    public String getStopName() {
        return stopName;
    }

    public String getWindowStartTime() {
        return windowStartTime;
    }

    public String getWindowEndTime() {
        return windowEndTime;
    }
}
