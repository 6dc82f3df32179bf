/*
 * Holds one vehicle record as parsed by Gson from JSON, with each field bound to its JSON key
 * through SerializedName and marked with Expose. The record mixes vehicle details, vendor pricing,
 * expiry dates, document values, audit fields and device links, and every field has a plain getter
 * and setter with no checks. Primitive fields read as zero when their key is absent or null, while
 * Object fields keep whatever JSON type arrives.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java serialization, which succeeds only if
 * each non-null Object field also holds a serializable value at that time.
 */
public class Al implements Serializable {

    /**
     * branch_id, company_id, vendor and vendor_id are long, so an id missing from the JSON comes
     * out as 0 and cannot be told apart from a real 0.
     */
    @SerializedName("branch_id")
    @Expose
    private long branchId;
    /**
     * Declared as Object, so Gson stores whatever arrives: a String for text, a Double for any
     * number, a map for a JSON object, a list for an array, or null.
     */
    @SerializedName("cmpnyVchlMaping_id")
    @Expose
    private Object cmpnyVchlMapingId;
    @SerializedName("company_id")
    @Expose
    private long companyId;
    @SerializedName("vendor")
    @Expose
    private long vendor;
    @SerializedName("vendor_id")
    @Expose
    private long vendorId;
    @SerializedName("vendor_name")
    @Expose
    private String vendorName;
    /**
     * The three pricing values are double, so a value such as 12.75 keeps its fraction; an absent
     * value reads as 0.0.
     */
    @SerializedName("cost_perkm")
    @Expose
    private double costPerkm;
    @SerializedName("fixed_price")
    @Expose
    private double fixedPrice;
    @SerializedName("fixed_km")
    @Expose
    private double fixedKm;
    /**
     * vehicle_id is a primitive long like the other ids, so a record without it reports vehicle id
     * 0.
     */
    @SerializedName("vehicle_id")
    @Expose
    private long vehicleId;
    /**
     * driver_name is an Object rather than a String, so its runtime type has to be checked before
     * it is treated as text.
     */
    @SerializedName("driver_name")
    @Expose
    private Object driverName;
    @SerializedName("vehicle_name")
    @Expose
    private String vehicleName;
    @SerializedName("vehicle_model")
    @Expose
    private String vehicleModel;
    @SerializedName("registration_number")
    @Expose
    private String registrationNumber;
    /**
     * These dates stay as the raw strings from the JSON; nothing here parses or validates their
     * format, so ordering or comparing them needs parsing first.
     */
    @SerializedName("registration_date")
    @Expose
    private String registrationDate;
    @SerializedName("fc_expiry_date")
    @Expose
    private String fcExpiryDate;
    @SerializedName("tax_expiry_date")
    @Expose
    private String taxExpiryDate;
    @SerializedName("insurance_expiry_date")
    @Expose
    private String insuranceExpiryDate;
    @SerializedName("parmit_expiry_date")
    @Expose
    private String parmitExpiryDate;
    @SerializedName("emission_testcertificate_date")
    @Expose
    private String emissionTestcertificateDate;
    @SerializedName("insurance")
    @Expose
    private String insurance;
    @SerializedName("capacity")
    @Expose
    private String capacity;
    @SerializedName("tax_proof")
    @Expose
    private String taxProof;
    @SerializedName("pollution_undertaking_proof")
    @Expose
    private String pollutionUndertakingProof;
    /**
     * status and isdeleted are long values whose meaning is not defined in this class; an absent
     * key yields 0.
     */
    @SerializedName("status")
    @Expose
    private long status;
    @SerializedName("isdeleted")
    @Expose
    private long isdeleted;
    /**
     * Of the audit fields, created_at, created_by, modified_by and deleted_by are strings, while
     * modified_at is an Object and may hold a non-string value.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("modified_at")
    @Expose
    private Object modifiedAt;
    @SerializedName("modified_by")
    @Expose
    private String modifiedBy;
    @SerializedName("deleted_by")
    @Expose
    private String deletedBy;
    /**
     * from_date and to_date are Objects, unlike the String expiry dates above, so they may arrive
     * as any JSON type or as null.
     */
    @SerializedName("from_date")
    @Expose
    private Object fromDate;
    @SerializedName("to_date")
    @Expose
    private Object toDate;
    /**
     * immob_cmd maps to the primitive int iMobCmd, so a missing or null key leaves 0; its
     * accessors at the end box and unbox it.
     */
    @SerializedName("immob_cmd")
    @Expose
    private int iMobCmd;
    @SerializedName("company_address")
    @Expose
    private Object companyAddress;
    @SerializedName("device_name")
    @Expose
    private Object deviceName;
    @SerializedName("company_name")
    @Expose
    private Object companyName;
    /**
     * The _doc fields and rc are kept as the strings received, with nothing here loading or
     * checking what they refer to.
     */
    @SerializedName("insuranceFile_doc")
    @Expose
    private String insuranceFileDoc;
    @SerializedName("rc_doc")
    @Expose
    private String rcDoc;
    @SerializedName("tax_Proof_doc")
    @Expose
    private String taxProofDoc;
    @SerializedName("pollution_doc")
    @Expose
    private String pollutionDoc;
    /**
     * device_id and device_imei are Objects, so a numeric value arrives as a Double and prints
     * with a decimal point, for example 12 becomes 12.0.
     */
    @SerializedName("device_id")
    @Expose
    private Object deviceId;
    @SerializedName("device_imei")
    @Expose
    private Object deviceImei;
    @SerializedName("rc")
    @Expose
    private String rc;

    /**
     * Each accessor from here on reads or writes its field directly, with no validation or
     * copying; only the iMobCmd pair converts between int and Integer.
     */
    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }
    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public long getIsdeleted() {
        return isdeleted;
    }
    public void setIsdeleted(long isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getDeletedBy() {
        return deletedBy;
    }

    public void setDeletedBy(String deletedBy) {
        this.deletedBy = deletedBy;
    }
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Object getModifiedAt() {
        return modifiedAt;
    }
    public void setModifiedAt(Object modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }
    public long getBranchId() {
        return branchId;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }
    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getVendor() {
        return vendor;
    }

    public void setVendor(long vendor) {
        this.vendor = vendor;
    }

    public long getVendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public double getCostPerkm() {
        return costPerkm;
    }

    public void setCostPerkm(double costPerkm) {
        this.costPerkm = costPerkm;
    }

    public double getFixedPrice() {
        return fixedPrice;
    }

    public void setFixedPrice(double fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public double getFixedKm() {
        return fixedKm;
    }

    public void setFixedKm(double fixedKm) {
        this.fixedKm = fixedKm;
    }

    public String getFcExpiryDate() {
        return fcExpiryDate;
    }

    public void setFcExpiryDate(String fcExpiryDate) {
        this.fcExpiryDate = fcExpiryDate;
    }

    public String getTaxExpiryDate() {
        return taxExpiryDate;
    }

    public void setTaxExpiryDate(String taxExpiryDate) {
        this.taxExpiryDate = taxExpiryDate;
    }

    public String getInsuranceExpiryDate() {
        return insuranceExpiryDate;
    }

    public void setInsuranceExpiryDate(String insuranceExpiryDate) {
        this.insuranceExpiryDate = insuranceExpiryDate;
    }

    public String getParmitExpiryDate() {
        return parmitExpiryDate;
    }

    public void setParmitExpiryDate(String parmitExpiryDate) {
        this.parmitExpiryDate = parmitExpiryDate;
    }

    public String getEmissionTestcertificateDate() {
        return emissionTestcertificateDate;
    }

    public void setEmissionTestcertificateDate(String emissionTestcertificateDate) {
        this.emissionTestcertificateDate = emissionTestcertificateDate;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getTaxProof() {
        return taxProof;
    }

    public void setTaxProof(String taxProof) {
        this.taxProof = taxProof;
    }

    public String getPollutionUndertakingProof() {
        return pollutionUndertakingProof;
    }

    public void setPollutionUndertakingProof(String pollutionUndertakingProof) {
        this.pollutionUndertakingProof = pollutionUndertakingProof;
    }

    /**
     * Returns 0 when status was absent from the JSON, as every long field here does.
     */
    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public Object getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(Object deviceName) {
        this.deviceName = deviceName;
    }

    public Object getDriverName() {
        return driverName;
    }

    public void setDriverName(Object driverName) {
        this.driverName = driverName;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public Object getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(Object companyAddress) {
        this.companyAddress = companyAddress;
    }

    public Object getFromDate() {
        return fromDate;
    }

    public void setFromDate(Object fromDate) {
        this.fromDate = fromDate;
    }

    public Object getToDate() {
        return toDate;
    }

    public void setToDate(Object toDate) {
        this.toDate = toDate;
    }

    public String getInsuranceFileDoc() {
        return insuranceFileDoc;
    }

    public void setInsuranceFileDoc(String insuranceFileDoc) {
        this.insuranceFileDoc = insuranceFileDoc;
    }

    public String getRcDoc() {
        return rcDoc;
    }

    public void setRcDoc(String rcDoc) {
        this.rcDoc = rcDoc;
    }

    public String getTaxProofDoc() {
        return taxProofDoc;
    }

    public void setTaxProofDoc(String taxProofDoc) {
        this.taxProofDoc = taxProofDoc;
    }

    public String getPollutionDoc() {
        return pollutionDoc;
    }

    public void setPollutionDoc(String pollutionDoc) {
        this.pollutionDoc = pollutionDoc;
    }

    public Object getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Object deviceId) {
        this.deviceId = deviceId;
    }

    public Object getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(Object deviceImei) {
        this.deviceImei = deviceImei;
    }

    public String getRc() {
        return rc;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    /**
     * Returns the raw Gson value; code comparing it with a long id has to handle a Double, a
     * String or null.
     */
    public Object getCmpnyVchlMapingId() {
        return cmpnyVchlMapingId;
    }

    public void setCmpnyVchlMapingId(Object cmpnyVchlMapingId) {
        this.cmpnyVchlMapingId = cmpnyVchlMapingId;
    }

    /**
     * Autoboxes the int field, so this never returns null; when immob_cmd was missing it returns
     * 0.
     */
    public Integer getiMobCmd() {
        return iMobCmd;
    }

    /**
     * The argument is unboxed into the int field, so passing null throws a NullPointerException.
     */
    public void setiMobCmd(Integer iMobCmd) {
        this.iMobCmd = iMobCmd;
    }

}
