/*
 * Gson row for one device data report: IMEI, vehicle registration and model, device date-time,
 * latitude, longitude, battery and a row count. Every value is a String, and Gson reads a JSON
 * number under these keys as its text. Setters let a row be built or changed after parsing.
 */
package rallalor.com.vts.model.all_device_data_report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Report {

    @SerializedName("deviceImei")
    @Expose
    private String deviceImei;
    @SerializedName("vehicleRegistrationNo")
    @Expose
    private String vehicleRegistrationNo;
    @SerializedName("vehicleModel")
    @Expose
    private String vehicleModel;
    /**
     * Raw server date-time text; no format is enforced here.
     */
    @SerializedName("deviceDateAndTime")
    @Expose
    private String deviceDateAndTime;
    /**
     * Coordinates arrive as text, so they must be parsed into numbers before use on a map; a null
     * or malformed value is passed through unchanged.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("battery")
    @Expose
    private String battery;
    /**
     * Kept as text like the other fields, so numeric comparison needs parsing first.
     */
    @SerializedName("rowCount")
    @Expose
    private String rowCount;

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public String getVehicleRegistrationNo() {
        return vehicleRegistrationNo;
    }

    public void setVehicleRegistrationNo(String vehicleRegistrationNo) {
        this.vehicleRegistrationNo = vehicleRegistrationNo;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getDeviceDateAndTime() {
        return deviceDateAndTime;
    }

    public void setDeviceDateAndTime(String deviceDateAndTime) {
        this.deviceDateAndTime = deviceDateAndTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getRowCount() {
        return rowCount;
    }

    public void setRowCount(String rowCount) {
        this.rowCount = rowCount;
    }
}
