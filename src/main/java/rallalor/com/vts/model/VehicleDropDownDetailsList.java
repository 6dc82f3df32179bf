/*
 * One entry of a vehicle dropdown. Registration number, vehicle id and device IMEI come from JSON.
 * The position field is filled only in client code through setPosition.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleDropDownDetailsList {

    @SerializedName("registrationNumber")
    @Expose
    private String registrationNumber;
    /**
     * Read as a primitive long, so an absent key gives 0.
     */
    @SerializedName("vehicleId")
    @Expose
    private long vehicleId;
    @SerializedName("deviceImei")
    @Expose
    private String deviceImei;
    // set on the client: its index in the unfiltered list
    private int position;

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    /**
     * Setters allow the registration and vehicle id to be changed after parsing, for example to
     * build an entry by hand.
     */
    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
