/*
 * Maps one vehicle's location-history record from JSON. Gson fills the identifying fields from
 * snake_case keys and fills the VehicleLocation list from the camelCase vehicleLocation key. The
 * list starts as null and stays null when the key is absent, so callers must check it before
 * iterating.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleLocationHistory {

    @SerializedName("vehicle_id")
    @Expose
    private long vehicleId;
    @SerializedName("vehicle_reg_no")
    @Expose
    private String vehicleRegNo;
    @SerializedName("device_imei")
    @Expose
    private String deviceImei;
    @SerializedName("dl_no")
    @Expose
    private String dlNo;
    @SerializedName("vehicleLocation")
    @Expose
    private List<VehicleLocation> vehicleLocation = null;

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public List<VehicleLocation> getVehicleLocation() {
        return vehicleLocation;
    }

    public void setVehicleLocation(List<VehicleLocation> vehicleLocation) {
        this.vehicleLocation = vehicleLocation;
    }

    public String getDlNo() {
        return dlNo;
    }

    public void setDlNo(String dlNo) {
        this.dlNo = dlNo;
    }

}
