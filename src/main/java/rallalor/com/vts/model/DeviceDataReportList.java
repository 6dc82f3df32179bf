/*
 * One device data record bound from JSON: a device timestamp, a created date, coordinates as text
 * and a processed flag, each with a plain getter and setter.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceDataReportList {

    @SerializedName("deviceDateAndTime")
    @Expose
    private String deviceDateAndTime;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    /**
     * Latitude and longitude are kept as strings, so callers must parse them before any numeric
     * use, and no range check is made here.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * processed is a primitive boolean, so a record without this key reads as false.
     */
    @SerializedName("processed")
    @Expose
    private boolean processed;

    public String getDeviceDateAndTime() {
        return deviceDateAndTime;
    }

    public void setDeviceDateAndTime(String deviceDateAndTime) {
        this.deviceDateAndTime = deviceDateAndTime;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }
}
