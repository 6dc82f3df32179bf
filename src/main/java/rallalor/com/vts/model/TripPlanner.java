/*
 * Gson wrapper that reads the "tripPlannerList" array into TripPlannerList1 items;
 * getTripPlannerList returns null if the reply lacks the key.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripPlanner {

    @SerializedName("tripPlannerList")
    @Expose
    private List<TripPlannerList1> tripPlannerList;

    public List<TripPlannerList1> getTripPlannerList() {
        return tripPlannerList;
    }
}
