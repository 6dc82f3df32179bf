/*
 * Holds the state of one vehicle for display: its registration, driver and last-update text, a
 * Google Maps Marker, current and previous LatLng positions, a bearing, an image id, a moving flag
 * and a MovingVehiclesData reference. Unlike the other models it has no Gson annotations and is
 * filled only through its setters. Nothing is derived: the class never copies latLng into
 * previousLatLng, so whoever updates the position must set both.
 */
package rallalor.com.vts.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class VehicleMovingList {

    private String regNo, driverName, lastUpdated;
    private int imageId;
    private float bearing;
    /**
     * Kept as an int rather than a boolean, and the class places no limit on its values.
     */
    private int isMoving;
    private MovingVehiclesData movingVehiclesData;
    private Marker marker;

    private LatLng latLng;
    private LatLng previousLatLng;

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public MovingVehiclesData getMovingVehiclesData() {
        return movingVehiclesData;
    }

    public void setMovingVehiclesData(MovingVehiclesData movingVehiclesData) {
        this.movingVehiclesData = movingVehiclesData;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getPreviousLatLng() {
        return previousLatLng;
    }

    public void setPreviousLatLng(LatLng previousLatLng) {
        this.previousLatLng = previousLatLng;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public int getIsMoving() {
        return isMoving;
    }

    public void setIsMoving(int isMoving) {
        this.isMoving = isMoving;
    }

}
