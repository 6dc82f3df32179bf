/*
 * Wraps the JSON array "driverList" as DriverList records; getDriverList returns null if the key
 * is missing.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Drivers {

    @SerializedName("driverList")
    @Expose
    private List<DriverList> driverList;

    public List<DriverList> getDriverList() {
        return driverList;
    }
}
