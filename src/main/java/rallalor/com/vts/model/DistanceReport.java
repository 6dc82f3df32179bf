/*
 * Wraps the JSON array under the key "al1" as a list of DistanceReportList rows.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistanceReport {

    @SerializedName("al1")
    @Expose
    private List<DistanceReportList> al1;

    public List<DistanceReportList> getAl1() {
        return al1;
    }
}
