/*
 * Carries one vehicle's fuel capacity with its device IMEI, driver name and mobile, registration
 * number and model, each bound by Gson from the JSON key named in its annotation. Every field is a
 * String, so all values stay as text and any conversion is left to the caller.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FuelCapacityDetails {

    /**
     * Kept as text: Gson turns a JSON number such as 45.5 into the String "45.5", so callers must
     * parse it before doing arithmetic.
     */
    @SerializedName("fuel_capacity")
    @Expose
    private String fuelCapacity;



    @SerializedName("device_imei")
    @Expose
    private String deviceImei;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("driver_name")
    @Expose
    private String driverName;
    @SerializedName("reg_number")
    @Expose
    private String regNumber;
    @SerializedName("vehicle_model")
    @Expose
    private String vehicleModel;

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getFuelCapacity() {
        return fuelCapacity;
    }

    public void setFuelCapacity(String fuelCapacity) {
        this.fuelCapacity = fuelCapacity;
    }
}
