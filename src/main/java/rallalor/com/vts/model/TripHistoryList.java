/*
 * Gson row for one past trip: vehicle name and registration, source and destination addresses, a
 * route polyline, and start and end times. Each value is the raw string from the JSON key named in
 * its annotation, and any absent key leaves its field null. Only getters exist, so a row does not
 * change after parsing.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripHistoryList {

    @SerializedName("vehicle_name")
    @Expose
    private String vehicleName;
    @SerializedName("registration_number")
    @Expose
    private String registrationNumber;
    @SerializedName("sourceAddress")
    @Expose
    private String sourceAddress;
    @SerializedName("destinationAddress")
    @Expose
    private String destinationAddress;
    /**
     * The polyline is kept as the unparsed server text; nothing here turns it into points.
     */
    @SerializedName("polyline")
    @Expose
    private String polyline;
    /**
     * Start and end times stay as server text, so ordering or time arithmetic needs parsing first.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;

    public String getVehicleName() {
        return vehicleName;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public String getPolyline() {
        return polyline;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
