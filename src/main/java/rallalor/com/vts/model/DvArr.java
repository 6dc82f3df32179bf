/*
 * Maps one JSON row of figures for a vehicle_No and driver_Name: distance, speeds and cost as
 * doubles, and ignition times, locations and durations as strings. Gson sets the fields from their
 * SerializedName keys, and the getters and setters only store and return them. DailyActivityReport
 * holds a list of these rows.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DvArr {
    /**
     * Every double field defaults to 0.0 when its key is missing, so a zero cannot be told apart
     * from an absent value.
     */
    @SerializedName("total_dist_cost")
    @Expose
    private double totalDistCost;
    /**
     * Durations and times are JSON strings kept verbatim, with no parsing into numbers or dates
     * here.
     */
    @SerializedName("total_time")
    @Expose
    private String totalTime;
    @SerializedName("idle_time")
    @Expose
    private String idleTime;
    @SerializedName("first_ignit_on")
    @Expose
    private String firstIgnitOn;
    @SerializedName("ignit_off_total_time")
    @Expose
    private String ignitOffTotalTime;
    /**
     * The key uses a capital N, and vehicle_No below does too. Gson matches keys case-sensitively,
     * so driver_name would not bind.
     */
    @SerializedName("driver_Name")
    @Expose
    private String driverName;
    @SerializedName("last_ignit_off_loc")
    @Expose
    private String lastIgnitOffLoc;
    @SerializedName("last_ignit_off")
    @Expose
    private String lastIgnitOff;
    @SerializedName("max_speed")
    @Expose
    private double maxSpeed;
    @SerializedName("avg_speed")
    @Expose
    private double avgSpeed;
    @SerializedName("first_ignit_on_loc")
    @Expose
    private String firstIgnitOnLoc;
    @SerializedName("distance")
    @Expose
    private double distance;
    /**
     * The annotation value must stay ignit_on_totatl_time to match the JSON. The Java name can
     * change freely, since Gson reads the annotation.
     */
    @SerializedName("ignit_on_totatl_time")
    @Expose
    private String ignitOnTotatlTime;
    @SerializedName("vehicle_No")
    @Expose
    private String vehicleNo;

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public double getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public String getFirstIgnitOn() {
        return firstIgnitOn;
    }

    public void setFirstIgnitOn(String firstIgnitOn) {
        this.firstIgnitOn = firstIgnitOn;
    }

    public String getFirstIgnitOnLoc() {
        return firstIgnitOnLoc;
    }

    public void setFirstIgnitOnLoc(String firstIgnitOnLoc) {
        this.firstIgnitOnLoc = firstIgnitOnLoc;
    }

    public String getLastIgnitOff() {
        return lastIgnitOff;
    }

    public void setLastIgnitOff(String lastIgnitOff) {
        this.lastIgnitOff = lastIgnitOff;
    }

    public String getLastIgnitOffLoc() {
        return lastIgnitOffLoc;
    }

    public void setLastIgnitOffLoc(String lastIgnitOffLoc) {
        this.lastIgnitOffLoc = lastIgnitOffLoc;
    }

    /**
     * The accessor copies the field's spelling, so callers must use getIgnitOnTotatlTime.
     */
    public String getIgnitOnTotatlTime() {
        return ignitOnTotatlTime;
    }

    public void setIgnitOnTotatlTime(String ignitOnTotatlTime) {
        this.ignitOnTotatlTime = ignitOnTotatlTime;
    }

    public String getIgnitOffTotalTime() {
        return ignitOffTotalTime;
    }

    public void setIgnitOffTotalTime(String ignitOffTotalTime) {
        this.ignitOffTotalTime = ignitOffTotalTime;
    }

    public String getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getTotalDistCost() {
        return totalDistCost;
    }

    public void setTotalDistCost(double totalDistCost) {
        this.totalDistCost = totalDistCost;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

}
