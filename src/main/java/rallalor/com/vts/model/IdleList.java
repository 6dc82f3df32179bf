/*
 * Describes one vehicle entry as sent by the server, the element type of the idleList array in
 * IdleAndNotSendingVehicles: device and registration identifiers, driver details, fuel, speed,
 * heading, trip and halt counters, and position. Gson sets each field from the key in its
 * @SerializedName, and the plain getters and setters expose the values with no conversion, so
 * units and formats are exactly those of the JSON. Every field is a wrapper type or Object, so any
 * key missing from a row reads as null.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdleList  {

    /**
     * Held as text rather than a number, so the IMEI keeps every character exactly as sent.
     */
    @SerializedName("deviceIMEI")
    @Expose
    private String deviceIMEI;
    /**
     * The JSON key is snake case while the Java name is camel case; the annotation, not the field
     * name, decides which key is read.
     */
    @SerializedName("vehicle_id")
    @Expose
    private Integer vehicleId;
    @SerializedName("registration_number")
    @Expose
    private String registrationNumber;
    /**
     * moving and engine_status are plain integers; this class attaches no meaning to their values.
     */
    @SerializedName("moving")
    @Expose
    private Integer moving;
    @SerializedName("driver_name")
    @Expose
    private String driverName;
    /**
     * Timestamps such as updateddate, movementLogTime and trip_update_time stay raw strings; this
     * class does not parse them into dates.
     */
    @SerializedName("updateddate")
    @Expose
    private String updateddate;
    /**
     * Float keeps about seven significant digits, so a reading of 123.456789 comes back as about
     * 123.45679; today_distance and vehicle_typeScale share this limit, while speed uses Double.
     */
    @SerializedName("fuel_in_liter")
    @Expose
    private Float fuelInLiter;
    @SerializedName("fuel_gauge")
    @Expose
    private Integer fuelGauge;
    @SerializedName("driver_number")
    @Expose
    private String driverNumber;
    @SerializedName("engine_status")
    @Expose
    private Integer engineStatus;
    @SerializedName("speed")
    @Expose
    private Double speed;
    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("movementLogTime")
    @Expose
    private String movementLogTime;
    @SerializedName("today_distance")
    @Expose
    private Float todayDistance;
    @SerializedName("trip_update_time")
    @Expose
    private String tripUpdateTime;
    @SerializedName("trip_count")
    @Expose
    private Integer tripCount;
    /**
     * Integer minutes: a value such as 90 is read as is, but a fractional number such as 90.5
     * cannot fit the type and makes Gson fail the whole parse with a JsonSyntaxException.
     */
    @SerializedName("trip_time_minutes")
    @Expose
    private Integer tripTimeMinutes;
    @SerializedName("halt_count")
    @Expose
    private Integer haltCount;
    @SerializedName("halt_time_minutes")
    @Expose
    private Integer haltTimeMinutes;
    @SerializedName("trip_count_update")
    @Expose
    private String tripCountUpdate;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;
    /**
     * latLng1 is Object and accepts any JSON shape, while latLng is String and expects text, so an
     * object sent under latLng fails the parse and a position held in it must be split and parsed
     * by the caller.
     */
    @SerializedName("latLng1")
    @Expose
    private Object latLng1;
    @SerializedName("latLng")
    @Expose
    private String latLng;
    @SerializedName("vehicle_typeId")
    @Expose
    private Integer vehicleTypeId;
    @SerializedName("vehicle_typeScale")
    @Expose
    private Float vehicleTypeScale;
    /**
     * Object, so an image value of any JSON shape is accepted and arrives as a map, list, String,
     * Boolean or Double.
     */
    @SerializedName("vehicle_typeImage")
    @Expose
    private Object vehicleTypeImage;

    public Integer getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(Integer vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public Float getVehicleTypeScale() {
        return vehicleTypeScale;
    }

    public void setVehicleTypeScale(Float vehicleTypeScale) {
        this.vehicleTypeScale = vehicleTypeScale;
    }

    public Object getVehicleTypeImage() {
        return vehicleTypeImage;
    }

    public void setVehicleTypeImage(Object vehicleTypeImage) {
        this.vehicleTypeImage = vehicleTypeImage;
    }


    public String getDeviceIMEI() {
        return deviceIMEI;
    }

    public void setDeviceIMEI(String deviceIMEI) {
        this.deviceIMEI = deviceIMEI;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public Integer getMoving() {
        return moving;
    }

    public void setMoving(Integer moving) {
        this.moving = moving;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getUpdateddate() {
        return updateddate;
    }

    public void setUpdateddate(String updateddate) {
        this.updateddate = updateddate;
    }

    public Float getFuelInLiter() {
        return fuelInLiter;
    }

    public void setFuelInLiter(Float fuelInLiter) {
        this.fuelInLiter = fuelInLiter;
    }

    public Integer getFuelGauge() {
        return fuelGauge;
    }

    public void setFuelGauge(Integer fuelGauge) {
        this.fuelGauge = fuelGauge;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public Integer getEngineStatus() {
        return engineStatus;
    }

    public void setEngineStatus(Integer engineStatus) {
        this.engineStatus = engineStatus;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getMovementLogTime() {
        return movementLogTime;
    }

    public void setMovementLogTime(String movementLogTime) {
        this.movementLogTime = movementLogTime;
    }

    public Float getTodayDistance() {
        return todayDistance;
    }

    public void setTodayDistance(Float todayDistance) {
        this.todayDistance = todayDistance;
    }

    public String getTripUpdateTime() {
        return tripUpdateTime;
    }

    public void setTripUpdateTime(String tripUpdateTime) {
        this.tripUpdateTime = tripUpdateTime;
    }

    /**
     * Integer counters such as tripCount may be null when a row lacks the key, and unboxing that
     * null to int throws NullPointerException.
     */
    public Integer getTripCount() {
        return tripCount;
    }

    public void setTripCount(Integer tripCount) {
        this.tripCount = tripCount;
    }

    public Integer getTripTimeMinutes() {
        return tripTimeMinutes;
    }

    public void setTripTimeMinutes(Integer tripTimeMinutes) {
        this.tripTimeMinutes = tripTimeMinutes;
    }

    public Integer getHaltCount() {
        return haltCount;
    }

    public void setHaltCount(Integer haltCount) {
        this.haltCount = haltCount;
    }

    public Integer getHaltTimeMinutes() {
        return haltTimeMinutes;
    }

    public void setHaltTimeMinutes(Integer haltTimeMinutes) {
        this.haltTimeMinutes = haltTimeMinutes;
    }

    public String getTripCountUpdate() {
        return tripCountUpdate;
    }

    public void setTripCountUpdate(String tripCountUpdate) {
        this.tripCountUpdate = tripCountUpdate;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public Object getLatLng1() {
        return latLng1;
    }

    public void setLatLng1(Object latLng1) {
        this.latLng1 = latLng1;
    }

    /**
     * Returns the raw string; nothing here splits it into latitude and longitude.
     */
    public String getLatLng() {
        return latLng;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

}
