/*
 * Carries one vehicle's driver name, registration number, vehicle name and device IMEI as plain
 * strings for a daily moving-activity row, with one getter and one setter per field and no logic.
 */
package rallalor.com.vts.adapter_models;

public class DailyMovingActivityList {

    private String driverName;
    private String vehicleRegNo;
    private String vehicleName;
    /**
     * Stored as text, so any leading zeros are kept, and it stays null until it is set.
     */
    private String deviceIMei;

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getDeviceIMei() {
        return deviceIMei;
    }

    public void setDeviceIMei(String deviceIMei) {
        this.deviceIMei = deviceIMei;
    }
}
