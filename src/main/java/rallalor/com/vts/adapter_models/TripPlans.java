/*
 * Describes one planned trip: route name and id, schedule date, trip type, vehicle name and
 * registration, device type, trip and company ids, start and end addresses, the route line and
 * both end coordinates. All fourteen fields are strings passed through the setters and getters
 * unchanged, so ids and coordinates get no numeric checks.
 */
package rallalor.com.vts.adapter_models;

public class TripPlans {

    private String routeName;
    /**
     * The schedule date is text, and no format is enforced here.
     */
    private String scheduleDate;
    private String tripType;
    private String vehicleName;
    private String vehicleRegNoTv;
    private String deviceType;
    /**
     * The trip, route and company ids are strings, so comparisons on them must use equals rather
     * than ==.
     */
    private String tripId;
    private String routeId;
    private String companyId;
    private String startAddress;
    private String endAddress;
    /**
     * Kept as it was received; this class does not decode or validate it.
     */
    private String polyline;
    /**
     * Each end's coordinates are held in a single string, so the caller decides how latitude and
     * longitude are split out of it.
     */
    private String sourceLatLng;
    private String destinationLatLng;

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getVehicleRegNoTv() {
        return vehicleRegNoTv;
    }

    public void setVehicleRegNoTv(String vehicleRegNoTv) {
        this.vehicleRegNoTv = vehicleRegNoTv;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getPolyline() {
        return polyline;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

    public String getSourceLatLng() {
        return sourceLatLng;
    }

    public void setSourceLatLng(String sourceLatLng) {
        this.sourceLatLng = sourceLatLng;
    }

    public String getDestinationLatLng() {
        return destinationLatLng;
    }

    public void setDestinationLatLng(String destinationLatLng) {
        this.destinationLatLng = destinationLatLng;
    }
}
