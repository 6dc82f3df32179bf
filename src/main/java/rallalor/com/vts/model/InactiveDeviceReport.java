/*
 * Wraps the "data" JSON array as a list of InactiveDevices entries, which getData returns
 * directly.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InactiveDeviceReport {

    @SerializedName("data")
    @Expose
    private List<InactiveDevices> data;

    public List<InactiveDevices> getData() {
        return data;
    }
}
