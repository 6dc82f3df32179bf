/*
 * Wraps the "data" JSON array as FuelCapacityDetails entries, which getData returns as the same
 * list.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FuelCapacityReport {

    @SerializedName("data")
    @Expose
    private List<FuelCapacityDetails> data;

    public List<FuelCapacityDetails> getData() {
        return data;
    }
}
