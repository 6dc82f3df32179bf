/*
 * Holds the "hubpoints" array as Hubpoint objects in JSON order, each carrying a single latLng
 * string.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowRouteStops {

    @SerializedName("hubpoints")
    @Expose
    private List<Hubpoint> hubpoints;

    public List<Hubpoint> getHubpoints() {
        return hubpoints;
    }
}
