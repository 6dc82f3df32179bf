/*
 * Gson wrapper that reads the reply's "tripPlannerList1" array into TripHistoryList rows;
 * getTripPlannerList1 returns null when that key is missing.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripHistory {

    @SerializedName("tripPlannerList1")
    @Expose
    private List<TripHistoryList> tripPlannerList1;

    public List<TripHistoryList> getTripPlannerList1() {
        return tripPlannerList1;
    }
}
