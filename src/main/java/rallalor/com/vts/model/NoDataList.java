/*
 * Gson target for a vehicle record with the same 26 annotated JSON keys as MovingVehiclesData, but
 * with different Java types for several of them. Ids, moving and type scale are boxed (Integer,
 * Float) and stay null when absent; heading is kept as a String and movementLogTime as an Object.
 * Several setters take Integer while their fields are double or long, so each such call unboxes
 * and then widens the value. Accessors only read and write; nothing is parsed or checked.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoDataList {

    /**
     * Boxed Integer: null when the key is missing or null, so unboxing to int throws
     * NullPointerException, and a JSON number beyond int range fails to parse.
     */
    @SerializedName("vehicle_typeId")
    @Expose
    private Integer vehicleTypeId;
    /**
     * Float stays null when missing, and the getter returns it boxed, so callers must check for
     * null before unboxing.
     */
    @SerializedName("vehicle_typeScale")
    @Expose
    private Float vehicleTypeScale;
    @SerializedName("vehicle_typeImage")
    @Expose
    private String vehicleTypeImage;
    @SerializedName("deviceIMEI")
    @Expose
    private String deviceIMEI;
    @SerializedName("vehicle_id")
    @Expose
    private Integer vehicleId;
    @SerializedName("registration_number")
    @Expose
    private String registrationNumber;
    /**
     * Integer here but long in MovingVehiclesData, so a missing key gives null here where the
     * other class would hold 0.
     */
    @SerializedName("moving")
    @Expose
    private Integer moving;
    @SerializedName("driver_name")
    @Expose
    private String driverName;
    @SerializedName("updateddate")
    @Expose
    private String updateddate;
    @SerializedName("fuel_in_liter")
    @Expose
    private double fuelInLiter;
    @SerializedName("fuel_gauge")
    @Expose
    private double fuelGauge;
    @SerializedName("driver_number")
    @Expose
    private String driverNumber;
    @SerializedName("engine_status")
    @Expose
    private long engineStatus;
    @SerializedName("speed")
    @Expose
    private Double speed;
    /**
     * Heading is kept as JSON text; Gson reads a JSON number into a String field as its digits, so
     * 90 arrives as "90" and callers must parse it themselves.
     */
    @SerializedName("heading")
    @Expose
    private String heading;
    /**
     * Object here but String in MovingVehiclesData: a JSON string arrives as a String, a number as
     * a Double, an object as a Map.
     */
    @SerializedName("movementLogTime")
    @Expose
    private Object movementLogTime;
    @SerializedName("today_distance")
    @Expose
    private double todayDistance;
    @SerializedName("trip_update_time")
    @Expose
    private Object tripUpdateTime;
    @SerializedName("trip_count")
    @Expose
    private long tripCount;
    @SerializedName("trip_time_minutes")
    @Expose
    private long tripTimeMinutes;
    @SerializedName("halt_count")
    @Expose
    private long haltCount;
    @SerializedName("halt_time_minutes")
    @Expose
    private long haltTimeMinutes;
    @SerializedName("trip_count_update")
    @Expose
    private Object tripCountUpdate;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;
    /**
     * Coordinates come only as this string and the untyped latLng1; this class has no separate
     * lattitude or longitude fields.
     */
    @SerializedName("latLng")
    @Expose
    private String latLng;
    @SerializedName("latLng1")
    @Expose
    private Object latLng1;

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

    public String getVehicleTypeImage() {
        return vehicleTypeImage;
    }

    public void setVehicleTypeImage(String vehicleTypeImage) {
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

    public double getFuelInLiter() {
        return fuelInLiter;
    }

    /**
     * Takes Integer but stores double: the argument is unboxed, then widened, so 12 is stored as
     * 12.0, a null argument throws NullPointerException, and fractional values cannot be passed
     * through this setter.
     */
    public void setFuelInLiter(Integer fuelInLiter) {
        this.fuelInLiter = fuelInLiter;
    }

    public double getFuelGauge() {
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

    public long getEngineStatus() {
        return engineStatus;
    }

    /**
     * Integer is unboxed and widened to long, and a null argument throws NullPointerException; the
     * trip and halt setters below work the same way.
     */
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

    public Object getMovementLogTime() {
        return movementLogTime;
    }

    public void setMovementLogTime(Object movementLogTime) {
        this.movementLogTime = movementLogTime;
    }

    public double getTodayDistance() {
        return todayDistance;
    }

    /**
     * Integer to double again: setTodayDistance(5) makes getTodayDistance return 5.0.
     */
    public void setTodayDistance(Integer todayDistance) {
        this.todayDistance = todayDistance;
    }

    public Object getTripUpdateTime() {
        return tripUpdateTime;
    }

    public void setTripUpdateTime(Object tripUpdateTime) {
        this.tripUpdateTime = tripUpdateTime;
    }

    public long getTripCount() {
        return tripCount;
    }

    /**
     * Integer is widened to long, so this setter cannot fill the getter's wider long range; a null
     * argument throws.
     */
    public void setTripCount(Integer tripCount) {
        this.tripCount = tripCount;
    }

    public long getTripTimeMinutes() {
        return tripTimeMinutes;
    }

    public void setTripTimeMinutes(Integer tripTimeMinutes) {
        this.tripTimeMinutes = tripTimeMinutes;
    }

    public long getHaltCount() {
        return haltCount;
    }

    public void setHaltCount(Integer haltCount) {
        this.haltCount = haltCount;
    }

    public long getHaltTimeMinutes() {
        return haltTimeMinutes;
    }

    public void setHaltTimeMinutes(Integer haltTimeMinutes) {
        this.haltTimeMinutes = haltTimeMinutes;
    }

    public Object getTripCountUpdate() {
        return tripCountUpdate;
    }

    public void setTripCountUpdate(Object tripCountUpdate) {
        this.tripCountUpdate = tripCountUpdate;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * The Java name here is vehicleType, with getVehicleType, though the key is the one bound to
     * the vehicle_type field of MovingVehiclesData.
     */
    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public Object getLatLng1() {
        return latLng1;
    }

    public void setLatLng1(Object latLng1) {
        this.latLng1 = latLng1;
    }

    public String getLatLng() {
        return latLng;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

}
