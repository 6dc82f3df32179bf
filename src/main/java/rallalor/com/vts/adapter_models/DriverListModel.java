/*
 * Stores one driver's profile for a list: name, mobile number, birth date, address, vendor, photo
 * URL, and licence and badge numbers with their dates and a licence proof. Each value is a string
 * with a plain getter and setter, so no field is checked or converted here.
 */
package rallalor.com.vts.adapter_models;

public class DriverListModel {
    /**
     * Date fields such as dlIssuedDate, dlValidity, driverBadgeExpiry and dob are text, so
     * comparing or formatting them happens outside this class.
     */
    private String dlIssuedDate, dlNo, mobileNo, driverName, driverBadgeExpiry, driverBadgeNo, dlValidity, dob;
    /**
     * Every field starts as null, and a getter returns null for any value never set.
     */
    private String vendorName, photoUrl, address, dlProof;

    public String getDlProof() {
        return dlProof;
    }

    public void setDlProof(String dlProof) {
        this.dlProof = dlProof;
    }

    /**
     * Returned exactly as stored; this class neither loads nor checks the image.
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDlValidity() {
        return dlValidity;
    }

    public void setDlValidity(String dlValidity) {
        this.dlValidity = dlValidity;
    }

    public String getDriverBadgeNo() {
        return driverBadgeNo;
    }

    public void setDriverBadgeNo(String driverBadgeNo) {
        this.driverBadgeNo = driverBadgeNo;
    }

    public String getDriverBadgeExpiry() {
        return driverBadgeExpiry;
    }

    public void setDriverBadgeExpiry(String driverBadgeExpiry) {
        this.driverBadgeExpiry = driverBadgeExpiry;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getDlNo() {
        return dlNo;
    }

    public void setDlNo(String dlNo) {
        this.dlNo = dlNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDlIssuedDate() {
        return dlIssuedDate;
    }

    public void setDlIssuedDate(String dlIssuedDate) {
        this.dlIssuedDate = dlIssuedDate;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
