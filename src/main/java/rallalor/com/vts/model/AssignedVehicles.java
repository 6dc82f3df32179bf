/*
 * Wraps the "data" array of a response as AssignedVehiclesList rows, handed out as the same list
 * object by getData.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignedVehicles {

    @SerializedName("data")
    @Expose
    private List<AssignedVehiclesList> data;

    public List<AssignedVehiclesList> getData() {
        return data;
    }
}
