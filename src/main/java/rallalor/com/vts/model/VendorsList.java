/*
 * Gson row for one vendor. All nine values are kept as the strings found under their annotated
 * keys, and an absent key leaves null. Only getters exist, so a row is read-only after parsing.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorsList {

    @SerializedName("vendorName")
    @Expose
    private String vendorName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    /**
     * The creation date is left as server text and is not parsed here.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    /**
     * These three identifiers are kept as text, so leading zeros and letters survive.
     */
    @SerializedName("gstNo")
    @Expose
    private String gstNo;
    @SerializedName("tinNo")
    @Expose
    private String tinNo;
    @SerializedName("panCard")
    @Expose
    private String panCard;

    public String getVendorName() {
        return vendorName;
    }

    public String getAddress() {
        return address;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getGstNo() {
        return gstNo;
    }

    public String getTinNo() {
        return tinNo;
    }

    public String getPanCard() {
        return panCard;
    }
}
