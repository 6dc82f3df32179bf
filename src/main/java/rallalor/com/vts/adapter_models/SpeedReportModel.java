/*
 * Holds one row of a speed report: vehicle registration, driver name, date-time, speed and
 * location, each kept as the string it was given, with paired accessors and no conversion.
 */
package rallalor.com.vts.adapter_models;

public class SpeedReportModel {

    private String vehicleRegNo;
    private String driverName;
    private String dateTime;
    /**
     * Speed is text, so any units or rounding come from whoever sets it, and nothing here compares
     * or sorts it as a number.
     */
    private String speed;
    private String location;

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

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
