/*
 * Maps one JSON record tying a device IMEI and vehicle details to driver fields, a deleted flag,
 * and created and deleted date strings. Gson fills each field from its SerializedName key. The
 * getters and setters add no validation, and the flag uses an is-prefixed getter.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverVehicleDetail {

    @SerializedName("device_imei")
    @Expose
    private String deviceImei;

    @SerializedName("vehicle_name")
    @Expose
    private String vehicleName;

    /**
     * Uses reg_no like Dfd, not registration_number as in DistanceReportList.
     */
    @SerializedName("reg_no")
    @Expose
    private String regNo;

    @SerializedName("driver_address")
    @Expose
    private String driverAddress;

    @SerializedName("dl_no")
    @Expose
    private String dlNo;

    /**
     * Held as a String, so leading zeros or a plus sign survive the mapping.
     */
    @SerializedName("driver_mob")
    @Expose
    private String driverMob;

    /**
     * A primitive boolean, so an absent or null value reads as false, the same as an explicit
     * false.
     */
    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    @SerializedName("driver_name")
    @Expose
    private String driverName;

    /**
     * Both dates are kept as raw strings, and nothing here ties dvd_deletedDate to the deleted
     * flag.
     */
    @SerializedName("dvd_createdDate")
    @Expose
    private String dvdCreatedDate;

    @SerializedName("dvd_deletedDate")
    @Expose
    private String dvdDeletedDate;

    @SerializedName("vehicle_model")
    @Expose
    private String vehicleModel;

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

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

    public String getDriverAddress() {
        return driverAddress;
    }

    public void setDriverAddress(String driverAddress) {
        this.driverAddress = driverAddress;
    }

    public String getDlNo() {
        return dlNo;
    }

    public void setDlNo(String dlNo) {
        this.dlNo = dlNo;
    }

    public String getDriverMob() {
        return driverMob;
    }

    public void setDriverMob(String driverMob) {
        this.driverMob = driverMob;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDvdCreatedDate() {
        return dvdCreatedDate;
    }

    public void setDvdCreatedDate(String dvdCreatedDate) {
        this.dvdCreatedDate = dvdCreatedDate;
    }

    public String getDvdDeletedDate() {
        return dvdDeletedDate;
    }

    public void setDvdDeletedDate(String dvdDeletedDate) {
        this.dvdDeletedDate = dvdDeletedDate;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    /**
     * Gson binds by field, not by this accessor, so renaming the getter does not change the JSON
     * key.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }


}
