/*
 * Describes one past trip for a history row: start and end date and time, start and end addresses,
 * the route line, driverDlNo and the vehicle registration. Each field is a string that is set and
 * read through its own accessor pair, with no parsing.
 */
package rallalor.com.vts.adapter_models;

public class TripHistoryModel {

    /**
     * The date and time of each end are separate strings, so any combining or comparing of them
     * happens in the caller.
     */
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;
    /**
     * The route is held as one opaque string, and this class never decodes it.
     */
    private String polyline;
    private String startAddress;
    private String endAddress;
    private String driverDlNo;
    private String vehicleRegNo;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPolyline() {
        return polyline;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getDriverDlNo() {
        return driverDlNo;
    }

    public void setDriverDlNo(String driverDlNo) {
        this.driverDlNo = driverDlNo;
    }

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }
}
