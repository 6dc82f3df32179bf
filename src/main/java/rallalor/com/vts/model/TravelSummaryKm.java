/*
 * Holds one element of travelSummaryKms in TravelSummaryReport: four strings and three distance
 * totals as doubles. Gson sets each field from its key, and the accessors pass values through
 * unchanged.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelSummaryKm {

    @SerializedName("vehicleNo")
    @Expose
    private String vehicleNo;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    /**
     * driverNo is a String, so leading zeros or non-digit characters survive exactly as sent.
     */
    @SerializedName("driverNo")
    @Expose
    private String driverNo;
    /**
     * Doubles keep fractions such as 12.75 and read an integer 12 as 12.0. A missing key leaves
     * 0.0, which cannot be told apart from a real zero.
     */
    @SerializedName("todaysKMs")
    @Expose
    private double todaysKMs;
    @SerializedName("yesterdayKMs")
    @Expose
    private double yesterdayKMs;
    @SerializedName("monthKms")
    @Expose
    private double monthKms;
    /**
     * Only the raw text is kept; nothing here parses or checks the date.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public double getTodaysKMs() {
        return todaysKMs;
    }

    public void setTodaysKMs(double todaysKMs) {
        this.todaysKMs = todaysKMs;
    }

    public double getYesterdayKMs() {
        return yesterdayKMs;
    }

    public void setYesterdayKMs(double yesterdayKMs) {
        this.yesterdayKMs = yesterdayKMs;
    }

    public double getMonthKms() {
        return monthKms;
    }

    public void setMonthKms(double monthKms) {
        this.monthKms = monthKms;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
