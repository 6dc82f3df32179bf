/*
 * One row of assigned-vehicle data that Gson binds from JSON keys matching the field names:
 * vehicle, driver and device strings, trip dates kept as unparsed strings, and numeric trip and
 * vehicle ids. Each field has a plain getter and setter with no checks, so callers may overwrite
 * any value after parsing.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignedVehiclesList {

    @SerializedName("vehicleName")
    @Expose
    private String vehicleName;
    @SerializedName("regNo")
    @Expose
    private String regNo;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("deviceImei")
    @Expose
    private String deviceImei;
    @SerializedName("driverMob")
    @Expose
    private String driverMob;
    /**
     * tripFlag is kept as a String, so any test against it must compare strings, and a missing key
     * leaves null.
     */
    @SerializedName("tripFlag")
    @Expose
    private String tripFlag;
    /**
     * The three date fields hold the server's text as it arrives; no format is enforced here, so
     * parsing and null handling fall to the caller.
     */
    @SerializedName("scheduleDate")
    @Expose
    private String scheduleDate;
    @SerializedName("tripStartDate")
    @Expose
    private String tripStartDate;
    @SerializedName("tripEndDate")
    @Expose
    private String tripEndDate;
    /**
     * tripId and vehicleId are primitive longs, so an absent or null JSON value leaves 0 rather
     * than null, and callers cannot tell a missing id from an id of 0.
     */
    @SerializedName("tripId")
    @Expose
    private long tripId;
    @SerializedName("vehicleId")
    @Expose
    private long vehicleId;

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public String getDriverMob() {
        return driverMob;
    }

    public void setDriverMob(String driverMob) {
        this.driverMob = driverMob;
    }

    public String getTripFlag() {
        return tripFlag;
    }

    public void setTripFlag(String tripFlag) {
        this.tripFlag = tripFlag;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getTripStartDate() {
        return tripStartDate;
    }

    public void setTripStartDate(String tripStartDate) {
        this.tripStartDate = tripStartDate;
    }

    public String getTripEndDate() {
        return tripEndDate;
    }

    public void setTripEndDate(String tripEndDate) {
        this.tripEndDate = tripEndDate;
    }

    public long getTripId() {
        return tripId;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }
}
