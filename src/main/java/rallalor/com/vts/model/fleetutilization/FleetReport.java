/*
 * Holds one row of a fleet-utilization report as Gson reads it from or writes it to JSON. Each
 * field is bound to the JSON key named in its @SerializedName annotation, and the getters and
 * setters only read and replace those fields, with no checks or conversion. Totals arrive in two
 * shapes, some as String and some as Integer, so callers must format or parse them differently.
 * Every field is a reference type, so any key missing from the JSON leaves its field null rather
 * than zero.
 */
package rallalor.com.vts.model.fleetutilization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor and then sets only the fields
 * whose keys are present, so a partly filled report is normal and every getter may return null.
 */
public class FleetReport {

    @SerializedName("vehicleRegNo")
    @Expose
    private String vehicleRegNo;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    /**
     * Kept as String. Gson's string adapter also accepts a JSON number here, so 12.5 is stored as
     * the text "12.5" and any arithmetic needs parsing first.
     */
    @SerializedName("totalDistance")
    @Expose
    private String totalDistance;
    @SerializedName("totalTripTime")
    @Expose
    private String totalTripTime;
    /**
     * Integer rather than int, so an absent or null key stays null. A JSON string such as "4" is
     * still parsed to 4, but a fractional value like 4.5 makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("totalTrips")
    @Expose
    private Integer totalTrips;
    @SerializedName("totalHalts")
    @Expose
    private Integer totalHalts;
    @SerializedName("totalHaltTime")
    @Expose
    private Integer totalHaltTime;
    @SerializedName("totalNoDataTime")
    @Expose
    private String totalNoDataTime;
    @SerializedName("deviceImei")
    @Expose
    private String deviceImei;
    /**
     * Bound to the snake_case key vehicle_model while the Java field is camelCase. Renaming the
     * field leaves the mapping intact, but changing the annotation string breaks it.
     */
    @SerializedName("vehicle_model")
    @Expose
    private String vehicleModel;
    @SerializedName("yesterdaytripcount")
    @Expose
    private Integer yesterdaytripcount;
    @SerializedName("yesterdayhaltcount")
    @Expose
    private Integer yesterdayhaltcount;
    @SerializedName("fullmonthtripcount")
    @Expose
    private Integer fullmonthtripcount;
    @SerializedName("fullmonthhaltcount")
    @Expose
    private Integer fullmonthhaltcount;
    @SerializedName("dateTime")
    @Expose
    private String dateTime;

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getTotalTripTime() {
        return totalTripTime;
    }

    public void setTotalTripTime(String totalTripTime) {
        this.totalTripTime = totalTripTime;
    }

    public Integer getTotalTrips() {
        return totalTrips;
    }

    public void setTotalTrips(Integer totalTrips) {
        this.totalTrips = totalTrips;
    }

    public Integer getTotalHalts() {
        return totalHalts;
    }

    public void setTotalHalts(Integer totalHalts) {
        this.totalHalts = totalHalts;
    }

    public Integer getTotalHaltTime() {
        return totalHaltTime;
    }

    public void setTotalHaltTime(Integer totalHaltTime) {
        this.totalHaltTime = totalHaltTime;
    }

    public String getTotalNoDataTime() {
        return totalNoDataTime;
    }

    public void setTotalNoDataTime(String totalNoDataTime) {
        this.totalNoDataTime = totalNoDataTime;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public Integer getYesterdaytripcount() {
        return yesterdaytripcount;
    }

    public void setYesterdaytripcount(Integer yesterdaytripcount) {
        this.yesterdaytripcount = yesterdaytripcount;
    }

    public Integer getYesterdayhaltcount() {
        return yesterdayhaltcount;
    }

    public void setYesterdayhaltcount(Integer yesterdayhaltcount) {
        this.yesterdayhaltcount = yesterdayhaltcount;
    }

    public Integer getFullmonthtripcount() {
        return fullmonthtripcount;
    }

    public void setFullmonthtripcount(Integer fullmonthtripcount) {
        this.fullmonthtripcount = fullmonthtripcount;
    }

    public Integer getFullmonthhaltcount() {
        return fullmonthhaltcount;
    }

    public void setFullmonthhaltcount(Integer fullmonthhaltcount) {
        this.fullmonthhaltcount = fullmonthhaltcount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

}
