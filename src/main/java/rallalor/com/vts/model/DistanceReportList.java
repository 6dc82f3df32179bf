/*
 * Maps one JSON row with a date, a distance, halt and total times, vehicle and device identifiers
 * and a dl_number. Gson sets the fields from the SerializedName keys, and the accessors only pass
 * values through.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistanceReportList {
    /**
     * The date and both time fields stay as JSON strings, and nothing here parses or validates
     * their format.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * A double that defaults to 0.0 when the key is missing, so zero and absent look alike.
     */
    @SerializedName("total_distance")
    @Expose
    private double totalDistance;
    @SerializedName("halt_time")
    @Expose
    private String haltTime;
    @SerializedName("total_time")
    @Expose
    private String totalTime;
    /**
     * The JSON key has a double underscore, and it must match exactly or vehicleModel stays null.
     */
    @SerializedName("vehicle__model")
    @Expose
    private String vehicleModel;
    @SerializedName("device_imei")
    @Expose
    private String deviceImei;
    @SerializedName("dl_number")
    @Expose
    private String dlNumber;
    /**
     * This class uses registration_number, while Dfd and DriverVehicleDetail use reg_no, so the
     * same kind of value needs a different annotation in each class.
     */
    @SerializedName("registration_number")
    @Expose
    private String registrationNumber;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getHaltTime() {
        return haltTime;
    }

    public void setHaltTime(String haltTime) {
        this.haltTime = haltTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public String getDlNumber() {
        return dlNumber;
    }

    public void setDlNumber(String dlNumber) {
        this.dlNumber = dlNumber;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

}
