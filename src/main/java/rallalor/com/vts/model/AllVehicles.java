/*
 * Holds the list of Al entries parsed from the JSON key "al"; getAl returns that same list.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllVehicles {

    @SerializedName("al")
    @Expose
    private List<Al> al;

    public List<Al> getAl() {
        return al;
    }
}
