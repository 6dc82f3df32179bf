/*
 * Carries one location report for a device: driver and vehicle details, coordinates, speed,
 * altitude, time and address, as Gson maps them from the JSON keys in @SerializedName. The getters
 * and setters only store and return values. Every reading that looks numeric, such as latitude or
 * speed, is kept as a String, so callers parse it themselves.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationDetail {

    /**
     * Driver, device mobile and vehicle name fields are Object, so Gson takes text, numbers or
     * null there; a number arrives as Double, so a mobile number sent as 9876543210 prints as
     * 9.87654321E9.
     */
    @SerializedName("driver_name")
    @Expose
    private Object driverName;
    @SerializedName("driver_dl_number")
    @Expose
    private Object driverDlNumber;
    @SerializedName("driver_mobile")
    @Expose
    private Object driverMobile;
    @SerializedName("driver_address")
    @Expose
    private Object driverAddress;
    /**
     * The IMEI is text here, unlike the long imei field of InactiveDevices, so matching the two
     * needs a conversion such as Long.parseLong.
     */
    @SerializedName("device_imei")
    @Expose
    private String deviceImei;
    @SerializedName("device_mobile")
    @Expose
    private Object deviceMobile;
    @SerializedName("vehicle_name")
    @Expose
    private Object vehicleName;
    @SerializedName("vehicle_regNo")
    @Expose
    private Object vehicleRegNo;
    @SerializedName("vehicle_speed")
    @Expose
    private String vehicleSpeed;
    /**
     * Coordinates are strings: Double.parseDouble("12.9716") yields 12.9716, while a null value
     * throws NullPointerException and non-numeric text throws NumberFormatException, so check
     * before converting.
     */
    @SerializedName("device_latitude")
    @Expose
    private String deviceLatitude;
    @SerializedName("device_longitude")
    @Expose
    private String deviceLongitude;
    /**
     * The time stays as the raw text from the JSON; no time zone or format is applied here.
     */
    @SerializedName("location_time")
    @Expose
    private String locationTime;
    @SerializedName("location_address")
    @Expose
    private String locationAddress;
    @SerializedName("altitude")
    @Expose
    private String altitude;

    /**
     * Returns Object, so a caller must check the runtime type (String, Double, Boolean or a map)
     * before casting.
     */
    public Object getDriverName() {
        return driverName;
    }

    public void setDriverName(Object driverName) {
        this.driverName = driverName;
    }

    public Object getDriverDlNumber() {
        return driverDlNumber;
    }

    public void setDriverDlNumber(Object driverDlNumber) {
        this.driverDlNumber = driverDlNumber;
    }

    public Object getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(Object driverMobile) {
        this.driverMobile = driverMobile;
    }

    public Object getDriverAddress() {
        return driverAddress;
    }

    public void setDriverAddress(Object driverAddress) {
        this.driverAddress = driverAddress;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public Object getDeviceMobile() {
        return deviceMobile;
    }

    public void setDeviceMobile(Object deviceMobile) {
        this.deviceMobile = deviceMobile;
    }

    public Object getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(Object vehicleName) {
        this.vehicleName = vehicleName;
    }

    public Object getVehicleRegNo() {
        return vehicleRegNo;
    }

    public void setVehicleRegNo(Object vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }

    public String getVehicleSpeed() {
        return vehicleSpeed;
    }

    public void setVehicleSpeed(String vehicleSpeed) {
        this.vehicleSpeed = vehicleSpeed;
    }

    public String getDeviceLatitude() {
        return deviceLatitude;
    }

    public void setDeviceLatitude(String deviceLatitude) {
        this.deviceLatitude = deviceLatitude;
    }

    public String getDeviceLongitude() {
        return deviceLongitude;
    }

    public void setDeviceLongitude(String deviceLongitude) {
        this.deviceLongitude = deviceLongitude;
    }

    public String getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

}
