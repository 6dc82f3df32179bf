/*
 * Gson-bound holder for the JSON key "data", exposing its Alert list unchanged through getData.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Alerts {

    @SerializedName("data")
    @Expose
    private List<Alert> data;

    public List<Alert> getData() {
        return data;
    }
}
