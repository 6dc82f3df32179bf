/*
 * Maps one JSON object of eighteen Integer counters, three for each of six groups: fc, tax,
 * insurance, permit, dLValidity and driverBadge. Each group has an E, an NE and an ES suffix. Gson
 * fills the fields from their SerializedName keys, and the accessors pass the boxed values through
 * without defaults.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpiryCount {

    /**
     * Boxed Integer rather than int, so a missing key leaves null. Unboxing a getter result into
     * an int, as in int n = getFcE(), then throws NullPointerException.
     */
    @SerializedName("fcE")
    @Expose
    private Integer fcE;
    @SerializedName("fcNE")
    @Expose
    private Integer fcNE;
    @SerializedName("fcES")
    @Expose
    private Integer fcES;

    /**
     * Each tax key maps to exactly one field, following the same E, NE, ES layout as fc.
     */
    @SerializedName("taxE")
    @Expose
    private Integer taxE;
    @SerializedName("taxNE")
    @Expose
    private Integer taxNE;
    @SerializedName("taxES")
    @Expose
    private Integer taxES;

    @SerializedName("insuranceE")
    @Expose
    private Integer insuranceE;
    @SerializedName("insuranceNE")
    @Expose
    private Integer insuranceNE;
    @SerializedName("insuranceES")
    @Expose
    private Integer insuranceES;

    @SerializedName("permitE")
    @Expose
    private Integer permitE;
    @SerializedName("permitNE")
    @Expose
    private Integer permitNE;
    @SerializedName("permitES")
    @Expose
    private Integer permitES;

    /**
     * The field starts with a lowercase d to match the JSON key dLValidityE. Gson binds by the
     * annotation, so the getDLValidity accessor names do not affect the mapping.
     */
    @SerializedName("dLValidityE")
    @Expose
    private Integer dLValidityE;
    @SerializedName("dLValidityNE")
    @Expose
    private Integer dLValidityNE;
    @SerializedName("dLValidityES")
    @Expose
    private Integer dLValidityES;

    /**
     * Same three-suffix pattern as the groups above, so adding a group means one field, annotation
     * and accessor pair per suffix.
     */
    @SerializedName("driverBadgeE")
    @Expose
    private Integer driverBadgeE;
    @SerializedName("driverBadgeNE")
    @Expose
    private Integer driverBadgeNE;
    @SerializedName("driverBadgeES")
    @Expose
    private Integer driverBadgeES;


    /**
     * Getters return the stored Integer as it is. A sum such as getFcE() + getFcNE() unboxes both
     * values and fails if either key was absent.
     */
    public Integer getFcE() {
        return fcE;
    }

    public void setFcE(Integer fcE) {
        this.fcE = fcE;
    }

    public Integer getFcNE() {
        return fcNE;
    }

    public void setFcNE(Integer fcNE) {
        this.fcNE = fcNE;
    }

    public Integer getFcES() {
        return fcES;
    }

    public void setFcES(Integer fcES) {
        this.fcES = fcES;
    }

    public Integer getTaxE() {
        return taxE;
    }

    public void setTaxE(Integer taxE) {
        this.taxE = taxE;
    }

    public Integer getTaxNE() {
        return taxNE;
    }

    public void setTaxNE(Integer taxNE) {
        this.taxNE = taxNE;
    }

    public Integer getTaxES() {
        return taxES;
    }

    public void setTaxES(Integer taxES) {
        this.taxES = taxES;
    }

    public Integer getInsuranceE() {
        return insuranceE;
    }

    public void setInsuranceE(Integer insuranceE) {
        this.insuranceE = insuranceE;
    }

    public Integer getInsuranceNE() {
        return insuranceNE;
    }

    public void setInsuranceNE(Integer insuranceNE) {
        this.insuranceNE = insuranceNE;
    }

    public Integer getInsuranceES() {
        return insuranceES;
    }

    public void setInsuranceES(Integer insuranceES) {
        this.insuranceES = insuranceES;
    }

    public Integer getPermitE() {
        return permitE;
    }

    public void setPermitE(Integer permitE) {
        this.permitE = permitE;
    }

    public Integer getPermitNE() {
        return permitNE;
    }

    public void setPermitNE(Integer permitNE) {
        this.permitNE = permitNE;
    }

    public Integer getPermitES() {
        return permitES;
    }

    public void setPermitES(Integer permitES) {
        this.permitES = permitES;
    }

    /**
     * The accessor names capitalise the D, so bean-style tools see a property named DLValidityE,
     * while Gson still uses the key dLValidityE.
     */
    public Integer getDLValidityE() {
        return dLValidityE;
    }

    public void setDLValidityE(Integer dLValidityE) {
        this.dLValidityE = dLValidityE;
    }

    public Integer getDLValidityNE() {
        return dLValidityNE;
    }

    public void setDLValidityNE(Integer dLValidityNE) {
        this.dLValidityNE = dLValidityNE;
    }

    public Integer getDLValidityES() {
        return dLValidityES;
    }

    public void setDLValidityES(Integer dLValidityES) {
        this.dLValidityES = dLValidityES;
    }

    public Integer getDriverBadgeE() {
        return driverBadgeE;
    }

    public void setDriverBadgeE(Integer driverBadgeE) {
        this.driverBadgeE = driverBadgeE;
    }

    public Integer getDriverBadgeNE() {
        return driverBadgeNE;
    }

    public void setDriverBadgeNE(Integer driverBadgeNE) {
        this.driverBadgeNE = driverBadgeNE;
    }

    public Integer getDriverBadgeES() {
        return driverBadgeES;
    }

    /**
     * Like the other setters it accepts null, which the matching getter then returns unchanged.
     */
    public void setDriverBadgeES(Integer driverBadgeES) {
        this.driverBadgeES = driverBadgeES;
    }


}
