/*
 * Holds one element of the ssdArr list in StartStopReport, decoded by Gson. Time, place and name
 * values stay as the raw strings the response carried, with no parsing, while the two speeds and
 * miles are whole numbers. The accessors only pass values through.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SsdArr {

    /**
     * Keys mix underscores and capitals, as in "transit_TIme", and each must match the response
     * exactly; an unmatched key leaves its String null.
     */
    @SerializedName("stopped_Loc")
    @Expose
    private String stoppedLoc;
    @SerializedName("transit_TIme")
    @Expose
    private String transitTIme;
    /**
     * Kept as text, so sorting or subtracting these times needs the caller to parse them in the
     * format the response uses.
     */
    @SerializedName("started_Moving")
    @Expose
    private String startedMoving;
    @SerializedName("stopped_Until")
    @Expose
    private String stoppedUntil;
    @SerializedName("stopped_Moving")
    @Expose
    private String stoppedMoving;
    @SerializedName("stopped_Time")
    @Expose
    private String stoppedTime;
    /**
     * avg_Speed, max_Speed and miles are primitive longs. A missing key reads as 0 and 42.0 reads
     * as 42, but a fractional value such as 42.5 makes Gson throw, failing the whole response.
     */
    @SerializedName("avg_Speed")
    @Expose
    private long avgSpeed;
    @SerializedName("max_Speed")
    @Expose
    private long maxSpeed;
    @SerializedName("driver_Name")
    @Expose
    private String driverName;
    @SerializedName("vehicle_No")
    @Expose
    private String vehicleNo;
    @SerializedName("miles")
    @Expose
    private long miles;

    public String getStoppedMoving() {
        return stoppedMoving;
    }

    public void setStoppedMoving(String stoppedMoving) {
        this.stoppedMoving = stoppedMoving;
    }

    public String getStartedMoving() {
        return startedMoving;
    }

    public void setStartedMoving(String startedMoving) {
        this.startedMoving = startedMoving;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getTransitTIme() {
        return transitTIme;
    }

    public void setTransitTIme(String transitTIme) {
        this.transitTIme = transitTIme;
    }

    public long getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(long avgSpeed) {
        this.avgSpeed = avgSpeed;
    }


    public long getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(long maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getStoppedLoc() {
        return stoppedLoc;
    }

    public void setStoppedLoc(String stoppedLoc) {
        this.stoppedLoc = stoppedLoc;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public long getMiles() {
        return miles;
    }

    public void setMiles(long miles) {
        this.miles = miles;
    }

    public String getStoppedUntil() {
        return stoppedUntil;
    }

    public void setStoppedUntil(String stoppedUntil) {
        this.stoppedUntil = stoppedUntil;
    }


    public String getStoppedTime() {
        return stoppedTime;
    }

    public void setStoppedTime(String stoppedTime) {
        this.stoppedTime = stoppedTime;
    }

}
