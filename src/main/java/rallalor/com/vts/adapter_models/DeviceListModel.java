/*
 * Holds one tracking device's listing fields, IMEI, SIM number, creation date, vendor name and
 * device type, as strings with a getter and setter for each.
 */
package rallalor.com.vts.adapter_models;

public class DeviceListModel {
    /**
     * Every value, the creation date included, is kept as the text given and is null until set.
     */
    private String deviceImei, deviceCreatedOn, deviceSimNo, vendorName, deviceType;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public String getDeviceSimNo() {
        return deviceSimNo;
    }

    public void setDeviceSimNo(String deviceSimNo) {
        this.deviceSimNo = deviceSimNo;
    }

    public String getDeviceCreatedOn() {
        return deviceCreatedOn;
    }

    public void setDeviceCreatedOn(String deviceCreatedOn) {
        this.deviceCreatedOn = deviceCreatedOn;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
