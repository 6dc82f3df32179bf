/*
 * Read-only record that pairs start and end location strings with the VehicleLocation list found
 * under the JSON key "arrayList"; getArrayList returns that list itself, so edits to it change
 * this object's data.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DmdArr1 {

    @SerializedName("startLoc")
    @Expose
    private String startLoc;
    @SerializedName("endLoc")
    @Expose
    private String endLoc;
    @SerializedName("arrayList")
    @Expose
    private List<VehicleLocation> arrayList;

    public String getStartLoc() {
        return startLoc;
    }

    public String getEndLoc() {
        return endLoc;
    }

    public List<VehicleLocation> getArrayList() {
        return arrayList;
    }
}
