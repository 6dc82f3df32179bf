/*
 * Read-only device entry with IMEI, type, mobile, vendor name and creation time, all strings bound
 * from same-named JSON keys. createdAt is kept as unparsed text, and because there are no setters
 * the values stay as parsed.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceList {

    @SerializedName("deviceImei")
    @Expose
    private String deviceImei;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("vendorName")
    @Expose
    private String vendorName;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    public String getDeviceImei() {
        return deviceImei;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
