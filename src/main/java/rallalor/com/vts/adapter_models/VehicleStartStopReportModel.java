/*
 * Mutable bean for one vehicle start/stop report row: registration number, driver name and several
 * transit and stop times, all held as strings. Getters return exactly what the setters stored,
 * with no conversion between the time fields.
 */
package rallalor.com.vts.adapter_models;

public class VehicleStartStopReportModel {
    private String vehicleRegNo, driverName;
    /**
     * The times are not parsed, so any ordering or arithmetic between them is up to the caller.
     * Fields stay null until set.
     */
    private String transitTime, stoppedTill, stoppedTime, stoppedMovingTime, startedMovingTime;

    public String getStoppedMovingTime() {
        return stoppedMovingTime;
    }

    public void setStoppedMovingTime(String stoppedMovingTime) {
        this.stoppedMovingTime = stoppedMovingTime;
    }

    public String getStartedMovingTime() {
        return startedMovingTime;
    }

    public void setStartedMovingTime(String startedMovingTime) {
        this.startedMovingTime = startedMovingTime;
    }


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

    public String getTransitTime() {
        return transitTime;
    }

    public void setTransitTime(String transitTime) {
        this.transitTime = transitTime;
    }

    public String getStoppedTill() {
        return stoppedTill;
    }

    public void setStoppedTill(String stoppedTill) {
        this.stoppedTill = stoppedTill;
    }

    public String getStoppedTime() {
        return stoppedTime;
    }

    public void setStoppedTime(String stoppedTime) {
        this.stoppedTime = stoppedTime;
    }
}
