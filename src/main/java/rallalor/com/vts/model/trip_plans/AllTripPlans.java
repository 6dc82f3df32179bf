/*
 * Holds the JSON response listing trip plans, which Gson splits into four typed lists (ongoing,
 * today, completed and upcoming) plus a message, a status flag and untyped planner fields. Each
 * list keeps the null it starts with until its key appears in the JSON, so callers must check for
 * null before iterating.
 */
package rallalor.com.vts.model.trip_plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllTripPlans {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Object success;
    /**
     * A primitive boolean. A missing or null key leaves false, a JSON string is parsed with
     * Boolean.parseBoolean, and a JSON number makes Gson throw.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * The three planner fields are plain Object, so whatever JSON shape arrives is kept as Gson's
     * generic Map, List, String, Double or Boolean.
     */
    @SerializedName("tripPlannerList")
    @Expose
    private Object tripPlannerList;
    @SerializedName("tripPlannerList1")
    @Expose
    private Object tripPlannerList1;
    @SerializedName("tripPlannerList2")
    @Expose
    private Object tripPlannerList2;
    /**
     * Gson fills a List field with an ArrayList. The getter hands back that same list, so changes
     * made through it change this object.
     */
    @SerializedName("onGoingTrips")
    @Expose
    private List<OnGoingTrip> onGoingTrips = null;
    @SerializedName("todayTrips")
    @Expose
    private List<TodayTrip> todayTrips = null;
    @SerializedName("completedTrips")
    @Expose
    private List<CompletedTrip> completedTrips = null;
    @SerializedName("upComingTrips")
    @Expose
    private List<UpComingTrips> upComingTrips = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getSuccess() {
        return success;
    }

    public void setSuccess(Object success) {
        this.success = success;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Object getTripPlannerList() {
        return tripPlannerList;
    }

    public void setTripPlannerList(Object tripPlannerList) {
        this.tripPlannerList = tripPlannerList;
    }

    public Object getTripPlannerList1() {
        return tripPlannerList1;
    }

    public void setTripPlannerList1(Object tripPlannerList1) {
        this.tripPlannerList1 = tripPlannerList1;
    }

    public Object getTripPlannerList2() {
        return tripPlannerList2;
    }

    public void setTripPlannerList2(Object tripPlannerList2) {
        this.tripPlannerList2 = tripPlannerList2;
    }

    public List<OnGoingTrip> getOnGoingTrips() {
        return onGoingTrips;
    }

    public void setOnGoingTrips(List<OnGoingTrip> onGoingTrips) {
        this.onGoingTrips = onGoingTrips;
    }

    public List<TodayTrip> getTodayTrips() {
        return todayTrips;
    }

    public void setTodayTrips(List<TodayTrip> todayTrips) {
        this.todayTrips = todayTrips;
    }

    public List<CompletedTrip> getCompletedTrips() {
        return completedTrips;
    }

    public void setCompletedTrips(List<CompletedTrip> completedTrips) {
        this.completedTrips = completedTrips;
    }

    public List<UpComingTrips> getUpComingTrips() {
        return upComingTrips;
    }

    public void setUpComingTrips(List<UpComingTrips> upComingTrips) {
        this.upComingTrips = upComingTrips;
    }

}
