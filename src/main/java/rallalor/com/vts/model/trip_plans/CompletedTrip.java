/*
 * Describes one completed trip as carried in the completedTrips list, mapped field by field from
 * snake_case and camelCase JSON keys by Gson. Identifiers, day flags and the same-date marker are
 * primitive longs, while addresses, coordinates and schedule times are Strings. Seven fields whose
 * shape is not fixed are plain Object. The getters and setters only read and overwrite single
 * fields, and nothing links one field to another, so keeping them consistent is left to whoever
 * fills the object.
 */
package rallalor.com.vts.model.trip_plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Instances come from Gson through the implicit no-argument constructor, so every field starts at
 * null or 0 and keeps that value unless its key is present.
 */
public class CompletedTrip {

    /**
     * The long identifiers cannot hold null. A missing or null key leaves 0, which reads the same
     * as an explicit 0, and a fractional or out-of-range number makes Gson throw a
     * JsonSyntaxException.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("scheduledate")
    @Expose
    private String scheduledate;
    /**
     * The key in the annotation, not the field name, decides the mapping, so vehicle_name must
     * stay in the annotation even if the field is renamed.
     */
    @SerializedName("vehicle_name")
    @Expose
    private String vehicleName;
    @SerializedName("vehicle_model")
    @Expose
    private String vehicleModel;
    @SerializedName("route_id")
    @Expose
    private long routeId;
    @SerializedName("registration_number")
    @Expose
    private String registrationNumber;
    @SerializedName("device_id")
    @Expose
    private long deviceId;
    @SerializedName("branch_id")
    @Expose
    private long branchId;
    @SerializedName("company_id")
    @Expose
    private long companyId;
    @SerializedName("vehicle_id")
    @Expose
    private long vehicleId;
    /**
     * A String field, so a JSON number here is kept as its text and a JSON string is kept as is.
     */
    @SerializedName("device_imei")
    @Expose
    private String deviceImei;
    @SerializedName("routename")
    @Expose
    private String routename;
    @SerializedName("sourceAddress")
    @Expose
    private String sourceAddress;
    @SerializedName("destinationAddress")
    @Expose
    private String destinationAddress;
    /**
     * The polyline and the two LatLng fields are stored exactly as the JSON text. No parsing or
     * check happens here, so any split into coordinates must be done by the code that reads them.
     */
    @SerializedName("polyline")
    @Expose
    private String polyline;
    @SerializedName("sourceLatLng")
    @Expose
    private String sourceLatLng;
    @SerializedName("destinationLatLng")
    @Expose
    private String destinationLatLng;
    /**
     * currentLocation, lastUpdated and destinationDelta are Object, so their Java type depends on
     * the JSON token: by default a number comes back as Double, an object as a Map and null as
     * null. Cast only after checking with instanceof.
     */
    @SerializedName("currentLocation")
    @Expose
    private Object currentLocation;
    @SerializedName("lastUpdated")
    @Expose
    private Object lastUpdated;
    @SerializedName("destinationDelta")
    @Expose
    private Object destinationDelta;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    /**
     * trip_flag is kept as a String, so a numeric flag such as 1 in the JSON is stored as the text
     * "1" and must be compared as text.
     */
    @SerializedName("trip_flag")
    @Expose
    private String tripFlag;
    @SerializedName("sourceId")
    @Expose
    private long sourceId;
    @SerializedName("destinationId")
    @Expose
    private long destinationId;
    /**
     * The range bounds are Object rather than String, so a JSON string date stays a String while a
     * missing or null key leaves null.
     */
    @SerializedName("date_range_start")
    @Expose
    private Object dateRangeStart;
    @SerializedName("date_range_end")
    @Expose
    private Object dateRangeEnd;
    /**
     * Each day flag is a long with no range check. Any whole number the JSON sends is stored as
     * is, and a day with no key reads 0.
     */
    @SerializedName("date_flag_monday")
    @Expose
    private long dateFlagMonday;
    @SerializedName("date_flag_tuesday")
    @Expose
    private long dateFlagTuesday;
    @SerializedName("date_flag_wednesday")
    @Expose
    private long dateFlagWednesday;
    @SerializedName("date_flag_thursday")
    @Expose
    private long dateFlagThursday;
    @SerializedName("date_flag_friday")
    @Expose
    private long dateFlagFriday;
    @SerializedName("date_flag_saturday")
    @Expose
    private long dateFlagSaturday;
    @SerializedName("date_flag_sunday")
    @Expose
    private long dateFlagSunday;
    /**
     * startTime and endTime are Object, unlike the four String time fields below, so code reading
     * them must handle whichever JSON shape Gson produced.
     */
    @SerializedName("startTime")
    @Expose
    private Object startTime;
    @SerializedName("endTime")
    @Expose
    private Object endTime;
    /**
     * Kept as text exactly as received; this class does no parsing and no comparison with the
     * other time fields.
     */
    @SerializedName("sourceStartTime")
    @Expose
    private String sourceStartTime;
    @SerializedName("sourceEndTime")
    @Expose
    private String sourceEndTime;
    @SerializedName("destinationStartTime")
    @Expose
    private String destinationStartTime;
    @SerializedName("destinationEndTime")
    @Expose
    private String destinationEndTime;
    /**
     * Stored as a long, not a boolean, so a JSON true or false here makes Gson throw. Only
     * numbers, or strings holding whole numbers, are read.
     */
    @SerializedName("trip_end_on_same_date")
    @Expose
    private long tripEndOnSameDate;
    /**
     * trip_type is free text, and no set of allowed values is enforced.
     */
    @SerializedName("trip_type")
    @Expose
    private String tripType;

    /**
     * When written back with default Gson settings, every long field appears in the output, as 0
     * if never set, while null String and Object fields are left out.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getScheduledate() {
        return scheduledate;
    }

    public void setScheduledate(String scheduledate) {
        this.scheduledate = scheduledate;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getBranchId() {
        return branchId;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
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

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public String getRoutename() {
        return routename;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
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

    public Object getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(Object currentLocation) {
        this.currentLocation = currentLocation;
    }

    public Object getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Object lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public Object getDestinationDelta() {
        return destinationDelta;
    }

    public void setDestinationDelta(Object destinationDelta) {
        this.destinationDelta = destinationDelta;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getTripFlag() {
        return tripFlag;
    }

    public void setTripFlag(String tripFlag) {
        this.tripFlag = tripFlag;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public long getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(long destinationId) {
        this.destinationId = destinationId;
    }

    public Object getDateRangeStart() {
        return dateRangeStart;
    }

    public void setDateRangeStart(Object dateRangeStart) {
        this.dateRangeStart = dateRangeStart;
    }

    public Object getDateRangeEnd() {
        return dateRangeEnd;
    }

    public void setDateRangeEnd(Object dateRangeEnd) {
        this.dateRangeEnd = dateRangeEnd;
    }

    /**
     * Reads one day flag as stored. The seven day getters are independent, and nothing here
     * combines them into a schedule.
     */
    public long getDateFlagMonday() {
        return dateFlagMonday;
    }

    public void setDateFlagMonday(long dateFlagMonday) {
        this.dateFlagMonday = dateFlagMonday;
    }

    public long getDateFlagTuesday() {
        return dateFlagTuesday;
    }

    public void setDateFlagTuesday(long dateFlagTuesday) {
        this.dateFlagTuesday = dateFlagTuesday;
    }

    public long getDateFlagWednesday() {
        return dateFlagWednesday;
    }

    public void setDateFlagWednesday(long dateFlagWednesday) {
        this.dateFlagWednesday = dateFlagWednesday;
    }

    public long getDateFlagThursday() {
        return dateFlagThursday;
    }

    public void setDateFlagThursday(long dateFlagThursday) {
        this.dateFlagThursday = dateFlagThursday;
    }

    public long getDateFlagFriday() {
        return dateFlagFriday;
    }

    public void setDateFlagFriday(long dateFlagFriday) {
        this.dateFlagFriday = dateFlagFriday;
    }

    public long getDateFlagSaturday() {
        return dateFlagSaturday;
    }

    public void setDateFlagSaturday(long dateFlagSaturday) {
        this.dateFlagSaturday = dateFlagSaturday;
    }

    public long getDateFlagSunday() {
        return dateFlagSunday;
    }

    public void setDateFlagSunday(long dateFlagSunday) {
        this.dateFlagSunday = dateFlagSunday;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getSourceStartTime() {
        return sourceStartTime;
    }

    public void setSourceStartTime(String sourceStartTime) {
        this.sourceStartTime = sourceStartTime;
    }

    public String getSourceEndTime() {
        return sourceEndTime;
    }

    public void setSourceEndTime(String sourceEndTime) {
        this.sourceEndTime = sourceEndTime;
    }

    public String getDestinationStartTime() {
        return destinationStartTime;
    }

    public void setDestinationStartTime(String destinationStartTime) {
        this.destinationStartTime = destinationStartTime;
    }

    public String getDestinationEndTime() {
        return destinationEndTime;
    }

    public void setDestinationEndTime(String destinationEndTime) {
        this.destinationEndTime = destinationEndTime;
    }

    public long getTripEndOnSameDate() {
        return tripEndOnSameDate;
    }

    public void setTripEndOnSameDate(long tripEndOnSameDate) {
        this.tripEndOnSameDate = tripEndOnSameDate;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

}
