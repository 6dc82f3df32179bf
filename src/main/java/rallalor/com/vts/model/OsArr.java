/*
 * Read-only record of a vehicle number, driver, time text, a speed and a location, mapped from
 * underscore-style JSON keys such as "vehicle_No". speed is a long, so a fractional JSON number
 * fails to parse into it, and a missing speed reads as 0.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OsArr {

    @SerializedName("vehicle_No")
    @Expose
    private String vehicleNo;
    @SerializedName("driver_Name")
    @Expose
    private String driverName;
    @SerializedName("date_Time")
    @Expose
    private String dateTime;
    @SerializedName("speed")
    @Expose
    private long speed;
    @SerializedName("overspeeding_Loc")
    @Expose
    private String overspeedingLoc;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public long getSpeed() {
        return speed;
    }

    public String getOverspeedingLoc() {
        return overspeedingLoc;
    }
}
