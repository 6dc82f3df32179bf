/*
 * Maps the JSON object under "list" to a map from string keys to integer lists, which getList
 * returns as parsed.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class AllVehicleGroupModel {

    @SerializedName("list")
    @Expose
    private Map<String, List<Integer>> list;

    public Map<String, List<Integer>> getList() {
        return list;
    }
}
