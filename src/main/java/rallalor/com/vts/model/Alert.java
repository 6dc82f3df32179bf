/*
 * Holds one alert record read by Gson, mapping each JSON key named in SerializedName to a field
 * with a plain getter and setter. All numeric fields use Integer rather than int, so a missing or
 * null key leaves them null instead of 0.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Alert {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * alertID, alertValue, inDate, latitude, longitude, imei and vehicleNumber are Objects, so
     * Gson keeps the JSON type: a number such as 12.5 arrives as a Double, a quoted value as a
     * String.
     */
    @SerializedName("alertID")
    @Expose
    private Object alertID;
    @SerializedName("alertName")
    @Expose
    private String alertName;
    @SerializedName("alertValue")
    @Expose
    private Object alertValue;
    @SerializedName("inDate")
    @Expose
    private Object inDate;
    @SerializedName("latitude")
    @Expose
    private Object latitude;
    @SerializedName("longitude")
    @Expose
    private Object longitude;
    /**
     * isViewed and idDeleted are Integer, so unboxing either into an int while it is null throws a
     * NullPointerException; check for null first.
     */
    @SerializedName("isViewed")
    @Expose
    private Integer isViewed;
    @SerializedName("idDeleted")
    @Expose
    private Integer idDeleted;
    @SerializedName("imei")
    @Expose
    private Object imei;
    @SerializedName("company_id")
    @Expose
    private Integer companyId;
    @SerializedName("vehicleNumber")
    @Expose
    private Object vehicleNumber;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getAlertID() {
        return alertID;
    }

    public void setAlertID(Object alertID) {
        this.alertID = alertID;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public Object getAlertValue() {
        return alertValue;
    }

    public void setAlertValue(Object alertValue) {
        this.alertValue = alertValue;
    }

    public Object getInDate() {
        return inDate;
    }

    public void setInDate(Object inDate) {
        this.inDate = inDate;
    }

    /**
     * Returns the raw latitude; converting it needs a type check, since both the String "12.5" and
     * the Double 12.5 are possible.
     */
    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public Integer getIsViewed() {
        return isViewed;
    }

    public void setIsViewed(Integer isViewed) {
        this.isViewed = isViewed;
    }

    public Integer getIdDeleted() {
        return idDeleted;
    }

    public void setIdDeleted(Integer idDeleted) {
        this.idDeleted = idDeleted;
    }

    public Object getImei() {
        return imei;
    }

    public void setImei(Object imei) {
        this.imei = imei;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Object getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(Object vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
