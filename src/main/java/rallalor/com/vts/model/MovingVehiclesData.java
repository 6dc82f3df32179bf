/*
 * Gson target for one vehicle record, carrying type, identity, driver, fuel, engine, speed,
 * heading, trip and halt counts and position fields. Every annotated field is bound to its JSON
 * key by @SerializedName; getters and setters only read and write, with no parsing or checks.
 * Coordinates arrive as one latLng string, while lattitude and longitude are separate fields with
 * no annotations. The class is Serializable, so a whole record can be written through Java
 * serialization.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field; the Object-typed fields serialize only if
 * the value they hold is itself Serializable, otherwise writing throws NotSerializableException.
 */
public class MovingVehiclesData implements Serializable {

    /**
     * Primitive numeric fields such as this one keep 0 when the key is missing or null, so a 0
     * type id or scale cannot be told apart from an absent value.
     */
    @SerializedName("vehicle_typeId")
    @Expose
    private long vehicleTypeId;
    @SerializedName("vehicle_typeScale")
    @Expose
    private double vehicleTypeScale;
    @SerializedName("vehicle_typeImage")
    @Expose
    private String vehicleTypeImage;
    /**
     * The Java name keeps the JSON underscore form, so the accessors are getVehicle_type and
     * setVehicle_type, unlike getVehicleType in NoDataList.
     */
    @SerializedName("vehicle_type")
    @Expose
    private String vehicle_type;
    @SerializedName("deviceIMEI")
    @Expose
    private String deviceIMEI;
    /**
     * Boxed Long, so a missing key leaves null; unboxing it to long then throws
     * NullPointerException.
     */
    @SerializedName("vehicle_id")
    @Expose
    private Long vehicleId;
    @SerializedName("registration_number")
    @Expose
    private String registrationNumber;
    /**
     * Kept as the raw number from the JSON; this class gives its values no meaning.
     */
    @SerializedName("moving")
    @Expose
    private long moving;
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
    /**
     * Boxed Double: null when the key is missing, so check it before arithmetic or unboxing.
     */
    @SerializedName("speed")
    @Expose
    private Double speed;
    /**
     * Primitive float: a JSON number converts directly, and a missing key leaves 0.
     */
    @SerializedName("heading")
    @Expose
    private float heading;
    @SerializedName("movementLogTime")
    @Expose
    private String movementLogTime;
    @SerializedName("today_distance")
    @Expose
    private double todayDistance;
    /**
     * Object-typed, so the runtime type follows the JSON: String, Double, Map, List, Boolean or
     * null. This field, tripCountUpdate and latLng1 each need a type check before casting.
     */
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
    /**
     * Coordinates come as a single string; nothing here splits it into lattitude and longitude, so
     * those stay null until set.
     */
    @SerializedName("latLng")
    @Expose
    private String latLng;
    @SerializedName("latLng1")
    @Expose
    private Object latLng1;
    private Double lattitude;
    /**
     * Same binding as lattitude, under the key "longitude" when matched by name.
     */
    private Double longitude;

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public long getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(long vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public double getVehicleTypeScale() {
        return vehicleTypeScale;
    }

    public void setVehicleTypeScale(double vehicleTypeScale) {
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

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public long getMoving() {
        return moving;
    }

    public void setMoving(long moving) {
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

    public void setFuelInLiter(double fuelInLiter) {
        this.fuelInLiter = fuelInLiter;
    }

    public double getFuelGauge() {
        return fuelGauge;
    }

    public void setFuelGauge(double fuelGauge) {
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

    public void setEngineStatus(long engineStatus) {
        this.engineStatus = engineStatus;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public float getHeading() {
        return heading;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public String getMovementLogTime() {
        return movementLogTime;
    }

    public void setMovementLogTime(String movementLogTime) {
        this.movementLogTime = movementLogTime;
    }

    public double getTodayDistance() {
        return todayDistance;
    }

    public void setTodayDistance(double todayDistance) {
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

    public void setTripCount(long tripCount) {
        this.tripCount = tripCount;
    }

    public long getTripTimeMinutes() {
        return tripTimeMinutes;
    }

    public void setTripTimeMinutes(long tripTimeMinutes) {
        this.tripTimeMinutes = tripTimeMinutes;
    }

    public long getHaltCount() {
        return haltCount;
    }

    public void setHaltCount(long haltCount) {
        this.haltCount = haltCount;
    }

    public long getHaltTimeMinutes() {
        return haltTimeMinutes;
    }

    public void setHaltTimeMinutes(long haltTimeMinutes) {
        this.haltTimeMinutes = haltTimeMinutes;
    }

    public Object getTripCountUpdate() {
        return tripCountUpdate;
    }

    public void setTripCountUpdate(Object tripCountUpdate) {
        this.tripCountUpdate = tripCountUpdate;
    }

    public String getLatLng() {
        return latLng;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

    public Object getLatLng1() {
        return latLng1;
    }

    public void setLatLng1(Object latLng1) {
        this.latLng1 = latLng1;
    }

    public Double getLattitude() {
        return lattitude;
    }

    public void setLattitude(Double lattitude) {
        this.lattitude = lattitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
