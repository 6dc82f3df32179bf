/*
 * Holds one alert row for the alert list: its type name, date-time text, vehicle registration,
 * device IMEI, numeric id and coordinates. AlertsListFragment.setAlertRv fills one per received
 * alert and hands the rows to AlertListAdapter.
 */
package rallalor.com.vts.adapter_models;

public class AlertListModel {

    private String alertType;
    private String alertDateTime;
    private String vehicleRegNo;
    private String deviceImei;
    /**
     * setAlertRv sets this from the alert's AlertID through toNumber and an int cast, so a missing
     * or non-numeric id arrives as 0.
     */
    private int alertId;
    /**
     * Defaults to 0.0, and setAlertRv also stores 0 for a missing or unparsable value, so 0,0
     * cannot tell a real position from an absent one.
     */
    private double latitude;
    private double longitude;

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getAlertDateTime() {
        return alertDateTime;
    }

    public void setAlertDateTime(String alertDateTime) {
        this.alertDateTime = alertDateTime;
    }

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public int getAlertId() {
        return alertId;
    }

    public void setAlertId(int alertId) {
        this.alertId = alertId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
