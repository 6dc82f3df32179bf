/*
 * Read-only record with driver and vehicle names, a vehicle number and an IMEI. The JSON keys use
 * underscores, such as "driver_Name", and @SerializedName maps them onto camel-case fields, so
 * changing a key string here breaks that binding.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DdArr {

    @SerializedName("driver_Name")
    @Expose
    private String driverName;
    @SerializedName("vehicle_Name")
    @Expose
    private String vehicleName;
    @SerializedName("vehicle_Num")
    @Expose
    private String vehicleNum;
    @SerializedName("imei")
    @Expose
    private String imei;

    public String getDriverName() {
        return driverName;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public String getImei() {
        return imei;
    }
}
