/*
 * One day's fuel figures for a vehicle and its driver, bound by Gson from JSON keys equal to the
 * field names. Identity fields are strings and the four fuel quantities are doubles. Getters and
 * setters pass values straight through, and nothing here computes or checks one figure against
 * another.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyFuelConsumptionDataList {

    /**
     * date is unparsed text; no format is assumed here.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("registrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("vehicleModel")
    @Expose
    private String vehicleModel;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("driverMobile")
    @Expose
    private String driverMobile;
    /**
     * The fuel amounts are primitive doubles, so an absent or null JSON value reads back as 0.0,
     * which looks the same as a real zero reading.
     */
    @SerializedName("fuelAtDaystart")
    @Expose
    private double fuelAtDaystart;
    @SerializedName("fuelAtDayend")
    @Expose
    private double fuelAtDayend;
    /**
     * totalFuelConsumed and totalFuelRefilled are kept as the server sent them; the class does not
     * derive them from the start and end levels, so they need not equal fuelAtDaystart minus
     * fuelAtDayend.
     */
    @SerializedName("totalFuelConsumed")
    @Expose
    private double totalFuelConsumed;
    @SerializedName("totalFuelRefilled")
    @Expose
    private double totalFuelRefilled;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public double getFuelAtDaystart() {
        return fuelAtDaystart;
    }

    public void setFuelAtDaystart(double fuelAtDaystart) {
        this.fuelAtDaystart = fuelAtDaystart;
    }

    public double getFuelAtDayend() {
        return fuelAtDayend;
    }

    public void setFuelAtDayend(double fuelAtDayend) {
        this.fuelAtDayend = fuelAtDayend;
    }

    public double getTotalFuelConsumed() {
        return totalFuelConsumed;
    }

    public void setTotalFuelConsumed(double totalFuelConsumed) {
        this.totalFuelConsumed = totalFuelConsumed;
    }

    public double getTotalFuelRefilled() {
        return totalFuelRefilled;
    }

    public void setTotalFuelRefilled(double totalFuelRefilled) {
        this.totalFuelRefilled = totalFuelRefilled;
    }
}
