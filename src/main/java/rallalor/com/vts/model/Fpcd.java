/*
 * Carries one record whose fields Gson maps from the JSON keys in the annotations: a count, a
 * parking name and an untyped address.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fpcd {

    /**
     * Boxed, so a missing "count" leaves null, and unboxing getCount() into an int then throws
     * NullPointerException.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("parkingName")
    @Expose
    private String parkingName;
    /**
     * Typed Object, so Gson fills it with whatever the JSON holds: a Map for an object, a String
     * for text, or null when absent.
     */
    @SerializedName("parkingAddress")
    @Expose
    private Object parkingAddress;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public Object getParkingAddress() {
        return parkingAddress;
    }

    public void setParkingAddress(Object parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

}
