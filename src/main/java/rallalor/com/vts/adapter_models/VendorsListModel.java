/*
 * Holds one vendor's contact details, creation info and gstNo, tinNo and panNo as plain strings
 * for a vendors list row, with one getter and one setter per field and no validation.
 */
package rallalor.com.vts.adapter_models;

public class VendorsListModel {

    private String vendorName;
    private String mobile;
    private String address;
    /**
     * Kept as the text it was given; nothing here parses it as a date or orders vendors by it.
     */
    private String createdOn;
    private String createdBy;
    /**
     * gstNo, tinNo and panNo are unchecked strings, so empty or malformed values are stored as
     * given and read back unchanged.
     */
    private String gstNo;
    private String tinNo;
    private String panNo;
    private String email;

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getGstNo() {
        return gstNo;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public String getTinNo() {
        return tinNo;
    }

    public void setTinNo(String tinNo) {
        this.tinNo = tinNo;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
