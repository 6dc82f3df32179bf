/*
 * Carries one fuel log record for a vehicle: device IMEI and vehicle identifiers, the time and
 * position of the log, the amount refilled, the distance and fuel consumed before it, and driver
 * details. Gson fills each field from the JSON key in its annotation, and FuelRefillReport holds a
 * list of these records under "fuelDetails".
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FuelDetail {

    @SerializedName("imei")
    @Expose
    private String imei;
    /**
     * Primitive long: a missing key leaves 0, and a fractional JSON number such as 12.5 fails to
     * parse because Gson reads this field with nextLong.
     */
    @SerializedName("vehicleId")
    @Expose
    private long vehicleId;
    /**
     * Held as the raw JSON text, with no date parsing here, so its format is whatever the payload
     * sends.
     */
    @SerializedName("logTime")
    @Expose
    private String logTime;
    /**
     * Primitive doubles default to 0.0 when the key is absent, so a record without coordinates
     * reads as latitude 0, longitude 0 rather than as missing.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    /**
     * Defaults to 0.0 when absent, so a missing value and a refill of 0 look the same to callers.
     */
    @SerializedName("refilledFuel")
    @Expose
    private double refilledFuel;

    @SerializedName("distanceTravelledBefore")
    @Expose
    private double distanceTravelledBefore;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("fuelConsumedBefore")
    @Expose
    private double fuelConsumedBefore;


    @SerializedName("vehicleNo")
    @Expose
    private String vehicleNo;
    /**
     * These three keys are underscored, while the other keys in this class are camelCase; each
     * annotation must match its payload key exactly or the field stays null.
     */
    @SerializedName("driver_name")
    @Expose
    private String driverName;

    @SerializedName("driver_mobile")
    @Expose
    private String driverMobile;

    @SerializedName("vehicle_model")
    @Expose
    private String vehicleModel;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getRefilledFuel() {
        return refilledFuel;
    }

    public void setRefilledFuel(double refilledFuel) {
        this.refilledFuel = refilledFuel;
    }

    public double getDistanceTravelledBefore() {
        return distanceTravelledBefore;
    }

    public void setDistanceTravelledBefore(double distanceTravelledBefore) {
        this.distanceTravelledBefore = distanceTravelledBefore;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getFuelConsumedBefore() {
        return fuelConsumedBefore;
    }

    public void setFuelConsumedBefore(double fuelConsumedBefore) {
        this.fuelConsumedBefore = fuelConsumedBefore;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }
}
