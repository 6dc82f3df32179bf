/*
 * Gson wrapper that reads the "data" array into VehicleDropDownDetailsList items; getData returns
 * null when the key is absent.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleDropDownData {

    @SerializedName("data")
    @Expose
    private List<VehicleDropDownDetailsList> data;

    public List<VehicleDropDownDetailsList> getData() {
        return data;
    }
}
