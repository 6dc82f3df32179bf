/*
 * Describes one device row with serial number, IMEI, vehicle number, address and last update time,
 * mapped from JSON keys by Gson and read back through plain accessors.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InactiveDevices {

    /**
     * Both numeric fields are primitive longs, so an absent key leaves 0 rather than null; a
     * 15-digit IMEI such as 123456789012345 fits well under the long limit of about 9.2e18.
     */
    @SerializedName("sl_no")
    @Expose
    private long slNo;
    @SerializedName("imei")
    @Expose
    private long imei;
    @SerializedName("vehicle_no")
    @Expose
    private String vehicleNo;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("lastUpdatedTime")
    @Expose
    private String lastUpdatedTime;

    public long getSlNo() {
        return slNo;
    }

    public void setSlNo(long slNo) {
        this.slNo = slNo;
    }

    public long getImei() {
        return imei;
    }

    public void setImei(long imei) {
        this.imei = imei;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

}
