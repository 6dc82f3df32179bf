/*
 * Maps one JSON record of a timestamp, a fuel value, a device IMEI and a registration number,
 * which Gson fills field by field through the SerializedName keys.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dfd {
    /**
     * Kept as a raw long with no unit conversion here, and a missing key leaves it at 0.
     */
    @SerializedName("datetime")
    @Expose
    private long datetime;
    @SerializedName("fuel")
    @Expose
    private double fuel;
    @SerializedName("device_imei")
    @Expose
    private String deviceImei;
    @SerializedName("reg_no")
    @Expose
    private String regNo;

    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public double getFuel() {
        return fuel;
    }

    public void setFuel(double fuel) {
        this.fuel = fuel;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }
}
