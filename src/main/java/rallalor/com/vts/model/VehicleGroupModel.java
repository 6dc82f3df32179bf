/*
 * Gson wrapper that reads the "groupDetails" array into GroupDetail items; getGroupDetails returns
 * null when the key is missing.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleGroupModel {

    @SerializedName("groupDetails")
    @Expose
    private List<GroupDetail> groupDetails;

    public List<GroupDetail> getGroupDetails() {
        return groupDetails;
    }
}
