/*
 * Describes one moving vehicle for a list row: names, registration, driver contact, device IMEI,
 * last-update text and vehicle type as strings, plus a numeric vehicle id. Values pass through the
 * accessors unchanged, with no parsing or checks.
 */
package rallalor.com.vts.adapter_models;

public class MovingVehicleListModel {

    private String vehicleName;
    private String regNo;
    private String driverName;
    private String driverNumber;
    private String devieImei;
    /**
     * Kept as the text it was set with; nothing here parses or formats it as a time.
     */
    private String lastUpdated;
    private String vehicleType;
    /**
     * A boxed Long, so it is null until setVehicleId is called and can be set back to null.
     */
    private Long vehicleId;

    public String getVehicleName() {
        return vehicleName;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public String getDevieImei() {
        return devieImei;
    }

    public void setDevieImei(String devieImei) {
        this.devieImei = devieImei;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
}
