/*
 * Wraps the single VehicleCount object read from the JSON key "vehicleCount"; getVehicleCount
 * returns null when that key is absent.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllVehicleCount {

    @SerializedName("vehicleCount")
    @Expose
    private VehicleCount vehicleCount;

    public VehicleCount getVehicleCount() {
        return vehicleCount;
    }
}
