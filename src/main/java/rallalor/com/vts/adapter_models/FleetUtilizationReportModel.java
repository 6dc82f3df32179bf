/*
 * Holds one vehicle's fleet utilization row: registration, model, device IMEI, driver, date,
 * distance, trip and no-data times, and trip and halt counts as totals, for yesterday and for the
 * full month. Text fields and boxed Integer counts each have a getter and setter.
 */
package rallalor.com.vts.adapter_models;

public class FleetUtilizationReportModel {
	/**
	 * Distance and time values are text, so nothing here sums or converts them.
	 */
	private String vehicleRegNo,driverName,totalDistance,totalTripTime,date,totalNoDataTime,vehicleModel;
	/**
	 * Counts are Integer, not int, so each starts as null and stays null if never set; unboxing
	 * such a value into an int throws NullPointerException.
	 */
	private Integer totalTrips, totalHalts;
	/**
	 * Yesterday and full-month counts follow the same null rule as the totals above.
	 */
	private Integer yesterdaytripcount, yesterdayhaltcount, fullmonthtripcount, fullmonthhaltcount;
  /**
   * Kept as text like the IMEI in the device and moving-vehicle models.
   */
  private String deviceImei;

  public String getDeviceImei() {
    return deviceImei;
  }

  public void setDeviceImei(String deviceImei) {
    this.deviceImei = deviceImei;
  }

  public String getVehicleModel() {
	return vehicleModel;
}

public void setVehicleModel(String vehicleModel) {
	this.vehicleModel = vehicleModel;
}

public String getTotalNoDataTime() {
		return totalNoDataTime;
	}

	public void setTotalNoDataTime(String totalNoDataTime) {
		this.totalNoDataTime = totalNoDataTime;
	}

	public Integer getTotalTrips() {
		return totalTrips;
	}

	public void setTotalTrips(Integer totalTrips) {
		this.totalTrips = totalTrips;
	}

	public Integer getTotalHalts() {
		return totalHalts;
	}

	public void setTotalHalts(Integer totalHalts) {
		this.totalHalts = totalHalts;
	}

	public Integer getYesterdaytripcount() {
		return yesterdaytripcount;
	}

	public void setYesterdaytripcount(Integer yesterdaytripcount) {
		this.yesterdaytripcount = yesterdaytripcount;
	}

	public Integer getYesterdayhaltcount() {
		return yesterdayhaltcount;
	}

	public void setYesterdayhaltcount(Integer yesterdayhaltcount) {
		this.yesterdayhaltcount = yesterdayhaltcount;
	}

	public Integer getFullmonthtripcount() {
		return fullmonthtripcount;
	}

	public void setFullmonthtripcount(Integer fullmonthtripcount) {
		this.fullmonthtripcount = fullmonthtripcount;
	}

	public Integer getFullmonthhaltcount() {
		return fullmonthhaltcount;
	}

	public void setFullmonthhaltcount(Integer fullmonthhaltcount) {
		this.fullmonthhaltcount = fullmonthhaltcount;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getVehicleRegNo() {
		return vehicleRegNo;
	}

	public void setVehicleRegNo(String vehicleRegNo) {
		this.vehicleRegNo = vehicleRegNo;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getTotalDistance() {
		return totalDistance;
	}

	public void setTotalDistance(String totalDistance) {
		this.totalDistance = totalDistance;
	}

	public String getTotalTripTime() {
		return totalTripTime;
	}

	public void setTotalTripTime(String totalTripTime) {
		this.totalTripTime = totalTripTime;
	}
}
