/*
 * One alert record bound by Gson from JSON keys matching the field names: time, vehicle, trip,
 * warehouse, route, alert and address text, plus a numeric alert type and trip id. It has getters
 * only, and Datum extends it unchanged, so both parse the same keys.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripAlertData {

    @SerializedName("logTime")
    @Expose
    private String logTime;
    @SerializedName("registrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("tripType")
    @Expose
    private String tripType;
    @SerializedName("whName")
    @Expose
    private String whName;
    /**
     * This key is all lower case, "scheduledate", unlike the camel-case keys around it, and the
     * JSON name must match exactly for Gson to fill the field.
     */
    @SerializedName("scheduledate")
    @Expose
    private String scheduledate;
    @SerializedName("alertName")
    @Expose
    private String alertName;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("routeName")
    @Expose
    private String routeName;
    /**
     * alertType is an int, so a missing key reads as 0.
     */
    @SerializedName("alertType")
    @Expose
    private int alertType;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("tripId")
    @Expose
    private long tripId;

    public String getLogTime() {
        return logTime;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getTripType() {
        return tripType;
    }

    public String getWhName() {
        return whName;
    }

    public String getScheduledate() {
        return scheduledate;
    }

    public String getAlertName() {
        return alertName;
    }

    public String getImei() {
        return imei;
    }

    public String getRouteName() {
        return routeName;
    }

    public int getAlertType() {
        return alertType;
    }

    public String getAddress() {
        return address;
    }

    public long getTripId() {
        return tripId;
    }
}
