/*
 * One expense row bound from JSON: an id, a date string, a category, the vehicle and driver it
 * concerns, and an amount. Every field has a getter and a setter that store values unchecked.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseSummaryReportList {

    /**
     * expenseId is a primitive long, so a missing id reads as 0.
     */
    @SerializedName("expenseId")
    @Expose
    private long expenseId;
    /**
     * exDate is unparsed text, kept as the server formatted it.
     */
    @SerializedName("exDate")
    @Expose
    private String exDate;
    @SerializedName("expenseCategory")
    @Expose
    private String expenseCategory;
    @SerializedName("vehicleNo")
    @Expose
    private String vehicleNo;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("driverPhone")
    @Expose
    private String driverPhone;
    /**
     * expenseAmount is a double, so sums over many rows can carry binary rounding error, and an
     * absent value reads as 0.0; no sign or range check is made.
     */
    @SerializedName("expenseAmount")
    @Expose
    private double expenseAmount;

    public long getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(long expenseId) {
        this.expenseId = expenseId;
    }

    public String getExDate() {
        return exDate;
    }

    public void setExDate(String exDate) {
        this.exDate = exDate;
    }

    public String getExpenseCategory() {
        return expenseCategory;
    }

    public void setExpenseCategory(String expenseCategory) {
        this.expenseCategory = expenseCategory;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public double getExpenseAmount() {
        return expenseAmount;
    }

    public void setExpenseAmount(double expenseAmount) {
        this.expenseAmount = expenseAmount;
    }
}
