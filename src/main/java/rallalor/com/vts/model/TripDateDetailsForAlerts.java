/*
 * Holds one parsed reply for trip-date alerts. Gson fills each annotated field from the JSON key
 * named in its @SerializedName, and callers read the values back through the getters. Only
 * tripPlannerList2 has an element type, so it is the one part of the reply that arrives as
 * TripPlannerList2 objects. Every other list-like key is kept as a raw Object. No value is checked
 * or derived, so each field holds what the reply carried, or its default when the key was absent.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TripDateDetailsForAlerts {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Object success;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("tripPlannerList2")
    @Expose
    private List<TripPlannerList2> tripPlannerList2 = new ArrayList<>();
    @SerializedName("tripPlannerList")
    @Expose
    private Object tripPlannerList;
    @SerializedName("tripPlannerList1")
    @Expose
    private Object tripPlannerList1;
    @SerializedName("onGoingTrips")
    @Expose
    private Object onGoingTrips;
    @SerializedName("todayTrips")
    @Expose
    private Object todayTrips;
    @SerializedName("completedTrips")
    @Expose
    private Object completedTrips;
    @SerializedName("upComingTrips")
    @Expose
    private Object upComingTrips;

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

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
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

    public List<TripPlannerList2> getTripPlannerList2() {
        return tripPlannerList2;
    }

    public void setTripPlannerList2(List<TripPlannerList2> tripPlannerList2) {
        this.tripPlannerList2 = tripPlannerList2;
    }

    public Object getOnGoingTrips() {
        return onGoingTrips;
    }

    public void setOnGoingTrips(Object onGoingTrips) {
        this.onGoingTrips = onGoingTrips;
    }

    public Object getTodayTrips() {
        return todayTrips;
    }

    public void setTodayTrips(Object todayTrips) {
        this.todayTrips = todayTrips;
    }

    public Object getCompletedTrips() {
        return completedTrips;
    }

    public void setCompletedTrips(Object completedTrips) {
        this.completedTrips = completedTrips;
    }

    public Object getUpComingTrips() {
        return upComingTrips;
    }

    public void setUpComingTrips(Object upComingTrips) {
        this.upComingTrips = upComingTrips;
    }

}
