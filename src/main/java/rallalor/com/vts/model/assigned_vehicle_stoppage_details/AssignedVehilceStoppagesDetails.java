/*
 * Gson wrapper that reads the "data" array into StopData items; getData returns null when the key
 * is missing.
 */
package rallalor.com.vts.model.assigned_vehicle_stoppage_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignedVehilceStoppagesDetails {

    @SerializedName("data")
    @Expose
    private List<StopData> data;

    public List<StopData> getData() {
        return data;
    }
}
