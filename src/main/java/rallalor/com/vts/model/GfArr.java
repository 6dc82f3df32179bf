/*
 * Carries one record of the "gfArr" list in GeoFenceReport: event time, vehicle number, geofence
 * location, event type, speed and total time.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GfArr {

    /**
     * Keys mix underscores and capitals, and Gson matches them exactly, so each annotation must
     * copy its payload key character for character.
     */
    @SerializedName("event_DateTime")
    @Expose
    private String eventDateTime;
    /**
     * Whole numbers only: a missing key gives 0, and a fractional value such as 42.7 fails to
     * parse into this long.
     */
    @SerializedName("speed")
    @Expose
    private long speed;
    /**
     * Kept as text, so a duration is not parsed into a number here.
     */
    @SerializedName("total_time")
    @Expose
    private String totalTime;
    @SerializedName("vehicle_No")
    @Expose
    private String vehicleNo;
    @SerializedName("geofence_Loc")
    @Expose
    private String geofenceLoc;
    @SerializedName("event_Type")
    @Expose
    private String eventType;

    public String getEventDateTime() {
        return eventDateTime;
    }

    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getGeofenceLoc() {
        return geofenceLoc;
    }

    public void setGeofenceLoc(String geofenceLoc) {
        this.geofenceLoc = geofenceLoc;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

}
