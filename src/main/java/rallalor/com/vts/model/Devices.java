/*
 * Holds the DeviceList entries parsed from the JSON key "al", which getAl returns directly.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Devices {

    @SerializedName("al")
    @Expose
    private List<DeviceList> al;

    public List<DeviceList> getAl() {
        return al;
    }
}
