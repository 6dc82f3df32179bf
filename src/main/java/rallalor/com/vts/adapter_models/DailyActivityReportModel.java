/*
 * Carries one vehicle's daily activity figures: registration, driver, distance, idle and total
 * time, first ignition-on and last ignition-off times with their locations, and maximum and
 * average speed. Everything except the two speeds is held as text.
 */
package rallalor.com.vts.adapter_models;

public class DailyActivityReportModel{
	/**
	 * Times and distance are strings returned as set, so their units and format come from whatever
	 * fills the model.
	 */
	private String VehicleRegNo,distance,driverName,idleTime,totalTime,firstIgnitionOn,lastIgnitionOff,firstIgnitOnLoc,lastIgnitOffLoc;
	/**
	 * Both speeds are 0.0 until set.
	 */
	private double maxSpeed,avgSpeed;

	public String getFirstIgnitOnLoc() {
		return firstIgnitOnLoc;
	}

	public void setFirstIgnitOnLoc(String firstIgnitOnLoc) {
		this.firstIgnitOnLoc = firstIgnitOnLoc;
	}

	public String getLastIgnitOffLoc() {
		return lastIgnitOffLoc;
	}

	public void setLastIgnitOffLoc(String lastIgnitOffLoc) {
		this.lastIgnitOffLoc = lastIgnitOffLoc;
	}

	public double getMaxSpeed() {
		return maxSpeed;
	}

	public void setMaxSpeed(double maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public double getAvgSpeed() {
		return avgSpeed;
	}

	public void setAvgSpeed(double avgSpeed) {
		this.avgSpeed = avgSpeed;
	}

	public String getVehicleRegNo() {
		return VehicleRegNo;
	}

	/**
	 * The field's name starts with a capital letter, so it differs from the parameter and needs no
	 * this prefix.
	 */
	public void setVehicleRegNo(String vehicleRegNo) {
		VehicleRegNo = vehicleRegNo;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getIdleTime() {
		return idleTime;
	}

	public void setIdleTime(String idleTime) {
		this.idleTime = idleTime;
	}

	public String getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}

	public String getFirstIgnitionOn() {
		return firstIgnitionOn;
	}

	public void setFirstIgnitionOn(String firstIgnitionOn) {
		this.firstIgnitionOn = firstIgnitionOn;
	}

	public String getLastIgnitionOff() {
		return lastIgnitionOff;
	}

	public void setLastIgnitionOff(String lastIgnitionOff) {
		this.lastIgnitionOff = lastIgnitionOff;
	}
}
