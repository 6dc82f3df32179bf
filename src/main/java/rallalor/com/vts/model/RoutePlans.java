/*
 * Wraps the "routePlannerList" JSON array as RoutePlannerList entries; getRoutePlannerList returns
 * that list, or null if the key is absent.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoutePlans {

    @SerializedName("routePlannerList")
    @Expose
    private List<RoutePlannerList> routePlannerList;

    public List<RoutePlannerList> getRoutePlannerList() {
        return routePlannerList;
    }
}
