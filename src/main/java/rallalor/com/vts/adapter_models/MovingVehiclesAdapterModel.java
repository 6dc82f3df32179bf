/*
 * Pairs a device IMEI with a moving flag, a map position and an attached MovingVehiclesData
 * object, each with a getter and setter.
 */
package rallalor.com.vts.adapter_models;

import com.google.android.gms.maps.model.LatLng;

import rallalor.com.vts.model.MovingVehiclesData;

public class MovingVehiclesAdapterModel {
	private String deviceImei;
	/**
	 * A plain int, so it is 0 until setIsMoving is called.
	 */
	private int isMoving;//0 -- Not moving  :  1 -- Moving
	/**
	 * Google Maps position, null until setLatLng is called.
	 */
	private LatLng latLng;
	private MovingVehiclesData movingVehiclesData;

	public LatLng getLatLng() {
		return latLng;
	}

	public void setLatLng(LatLng latLng) {
		this.latLng = latLng;
	}

	public String getDeviceImei() {
		return deviceImei;
	}

	public void setDeviceImei(String deviceImei) {
		this.deviceImei = deviceImei;
	}

	public int getIsMoving() {
		return isMoving;
	}

	public void setIsMoving(int isMoving) {
		this.isMoving = isMoving;
	}

	public MovingVehiclesData getMovingVehiclesData() {
		return movingVehiclesData;
	}

	public void setMovingVehiclesData(MovingVehiclesData movingVehiclesData) {
		this.movingVehiclesData = movingVehiclesData;
	}
}
