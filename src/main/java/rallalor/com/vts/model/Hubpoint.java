/*
 * Holds one "latLng" value as a single unparsed string, with no coordinate parsing done here.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hubpoint {

    @SerializedName("latLng")
    @Expose
    private String latLng;

    public String getLatLng() {
        return latLng;
    }
}
