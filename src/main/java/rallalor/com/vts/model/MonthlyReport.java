/*
 * Holds two parts of a monthly report, the "locationDetails" and "driverVehicleDetails" arrays,
 * each returned as parsed; nothing here ties an entry in one list to an entry in the other.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthlyReport {

    @SerializedName("locationDetails")
    @Expose
    private List<LocationDetail> locationDetails;
    @SerializedName("driverVehicleDetails")
    @Expose
    private List<DriverVehicleDetail> driverVehicleDetails;

    public List<LocationDetail> getLocationDetails() {
        return locationDetails;
    }

    public List<DriverVehicleDetail> getDriverVehicleDetails() {
        return driverVehicleDetails;
    }
}
