/*
 * Holds one geofence event for a report: vehicle registration, event type, speed, event date and
 * time, and geofence location, each as a string with a getter and setter.
 */
package rallalor.com.vts.adapter_models;

public class GeoFenceReportModel {
	/**
	 * Speed is text here, unlike the double speeds in DailyActivityReportModel.
	 */
	private String vehicleRegNo,eventType,speed,eventDateTime,geofenceLocation;

	public String getVehicleRegNo() {
		return vehicleRegNo;
	}

	public void setVehicleRegNo(String vehicleRegNo) {
		this.vehicleRegNo = vehicleRegNo;
	}

	public String getGeofenceLocation() {
		return geofenceLocation;
	}

	public void setGeofenceLocation(String geofenceLocation) {
		this.geofenceLocation = geofenceLocation;
	}

	public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getEventDateTime() {
        return eventDateTime;
    }

    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }
}
