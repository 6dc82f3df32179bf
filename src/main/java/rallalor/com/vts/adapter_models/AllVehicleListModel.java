/*
 * Holds one vehicle's details as plain fields with getters and setters: name, model, number,
 * registration, capacity and costs, dates of several certificates and expiries, and proof
 * references. Every field except fixedPrice is kept as text, so parsing dates and amounts is left
 * to callers. Two fields each have a pair of setters, and the mobilized flag is stored as text but
 * read as a boolean.
 */
package rallalor.com.vts.adapter_models;

import rallalor.com.vts.utils.CommonUtils;

public class AllVehicleListModel {
    /**
     * Capacity and costPerKm are strings, not numbers, and are returned exactly as set.
     */
    private String vehicleName, vehicleModel, vehicleNumber, regNo, capacity, costPerKm;
    private String fcExpiryDate, emiTcDate, insuranceExpiryDate, permitExpiryDate;
    private String pucProof, regCertificate, taxProof, taxExpiryDate, regDate;
    /**
     * Raw text of the mobilized flag, read only through isMobilizedVeh, which turns it into a
     * boolean.
     */
    private String isMobilizedVeh;
    /**
     * Per-km value kept as text and written by both setFixedPerKm and setFixedPricePerKm.
     */
    private String fixedPerKm;
    /**
     * Written by both setFixedPrice and setFixedKm; it is 0.0 until either is called.
     */
    private double fixedPrice;

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getTaxProof() {
        return taxProof;
    }

    public void setTaxProof(String taxProof) {
        this.taxProof = taxProof;
    }

    public String getTaxExpiryDate() {
        return taxExpiryDate;
    }

    public void setTaxExpiryDate(String taxExpiryDate) {
        this.taxExpiryDate = taxExpiryDate;
    }

    public String getRegCertificate() {
        return regCertificate;
    }

    public void setRegCertificate(String regCertificate) {
        this.regCertificate = regCertificate;
    }

    public String getPucProof() {
        return pucProof;
    }

    public void setPucProof(String pucProof) {
        this.pucProof = pucProof;
    }

    public String getPermitExpiryDate() {
        return permitExpiryDate;
    }

    public void setPermitExpiryDate(String permitExpiryDate) {
        this.permitExpiryDate = permitExpiryDate;
    }

    public String getInsuranceExpiryDate() {
        return insuranceExpiryDate;
    }

    public void setInsuranceExpiryDate(String insuranceExpiryDate) {
        this.insuranceExpiryDate = insuranceExpiryDate;
    }

    public String getEmiTcDate() {
        return emiTcDate;
    }

    public void setEmiTcDate(String emiTcDate) {
        this.emiTcDate = emiTcDate;
    }

    public String getFcExpiryDate() {
        return fcExpiryDate;
    }

    public void setFcExpiryDate(String fcExpiryDate) {
        this.fcExpiryDate = fcExpiryDate;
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

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getCostPerKm() {
        return costPerKm;
    }

    public void setCostPerKm(String costPerKm) {
        this.costPerKm = costPerKm;
    }

    public String getFixedPerKm() {
        return fixedPerKm;
    }

    public void setFixedPerKm(String fixedPerKm) {
        this.fixedPerKm = fixedPerKm;
    }
    /**
     * Writes the same fixedPerKm field as setFixedPerKm, so whichever of the two runs last decides
     * the value.
     */
    public void setFixedPricePerKm(String fixedPerKm) {
        this.fixedPerKm = fixedPerKm;
    }

    public double getFixedPrice() {
        return fixedPrice;
    }

    public void setFixedPrice(double fixedPrice) {
        this.fixedPrice = fixedPrice;
    }
    /**
     * Stores into fixedPrice, the same field as setFixedPrice, so getFixedPrice returns the last
     * value passed to either.
     */
    public void setFixedKm(double fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    /**
     * Passes the stored text through CommonUtils.isValidOrNAString and returns true only when that
     * result equals "1" ignoring case, false for any other result.
     */
    public boolean isMobilizedVeh() {
        return CommonUtils.isValidOrNAString(isMobilizedVeh).equalsIgnoreCase("1");
    }

    /**
     * Keeps the raw text; the boolean is computed again on each isMobilizedVeh call.
     */
    public void setIsMobilizedVeh(String isMobilizedVeh) {
        this.isMobilizedVeh = isMobilizedVeh;
    }
}
