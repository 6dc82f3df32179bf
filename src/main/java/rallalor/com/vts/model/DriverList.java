/*
 * One driver's record, bound by Gson from JSON keys equal to the field names: contact details,
 * licence number and dates, date of birth, a photo value, badge data and vendor name. All eleven
 * fields are strings with getters only, so values stay as parsed and an absent key reads back as
 * null.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverList {

    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("dlNumber")
    @Expose
    private String dlNumber;
    /**
     * dlIssuedOn, dlValidity, dob and the badge expiry date are unparsed text, so any date
     * comparison must first parse them in whatever format the server sends.
     */
    @SerializedName("dlIssuedOn")
    @Expose
    private String dlIssuedOn;
    @SerializedName("dlValidity")
    @Expose
    private String dlValidity;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("driverBatchNumber")
    @Expose
    private String driverBatchNumber;
    @SerializedName("driverBadgeExpiryDate")
    @Expose
    private String driverBadgeExpiryDate;
    @SerializedName("vendorName")
    @Expose
    private String vendorName;

    public String getDriverName() {
        return driverName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getDlNumber() {
        return dlNumber;
    }

    public String getDlIssuedOn() {
        return dlIssuedOn;
    }

    public String getDlValidity() {
        return dlValidity;
    }

    public String getDob() {
        return dob;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDriverBatchNumber() {
        return driverBatchNumber;
    }

    public String getDriverBadgeExpiryDate() {
        return driverBadgeExpiryDate;
    }

    public String getVendorName() {
        return vendorName;
    }
}
