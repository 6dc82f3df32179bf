/*
 * Models a geofence report response: the message, status and error code, a few untyped slots, and
 * the "gfArr" list whose elements are GfArr records. It declares only a subset of the keys used by
 * FuelGraphReport and FuelRefillReport and has no success flag, so Gson ignores any further keys
 * in the payload.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeoFenceReport {

    @SerializedName("messsage")
    @Expose
    private String messsage;
    /**
     * Untyped: a numeric status arrives as a Double, so 200 becomes 200.0.
     */
    @SerializedName("status")
    @Expose
    private Object status;
    /**
     * Primitive long, so an absent key reads as 0.
     */
    @SerializedName("errorcode")
    @Expose
    private long errorcode;
    @SerializedName("clientImage")
    @Expose
    private Object clientImage;
    @SerializedName("clientLogo")
    @Expose
    private Object clientLogo;
    @SerializedName("document")
    @Expose
    private Object document;
    @SerializedName("osArr")
    @Expose
    private Object osArr;
    @SerializedName("fuArr")
    @Expose
    private Object fuArr;
    @SerializedName("ssdArr")
    @Expose
    private Object ssdArr;
    /**
     * Starts null and stays null if the key is missing; each array element is bound to one GfArr
     * through that class's own annotated keys.
     */
    @SerializedName("gfArr")
    @Expose
    private List<GfArr> gfArr = null;

    public String getMesssage() {
        return messsage;
    }

    public void setMesssage(String messsage) {
        this.messsage = messsage;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public long getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(long errorcode) {
        this.errorcode = errorcode;
    }

    public Object getClientImage() {
        return clientImage;
    }

    public void setClientImage(Object clientImage) {
        this.clientImage = clientImage;
    }

    public Object getClientLogo() {
        return clientLogo;
    }

    public void setClientLogo(Object clientLogo) {
        this.clientLogo = clientLogo;
    }

    public Object getDocument() {
        return document;
    }

    public void setDocument(Object document) {
        this.document = document;
    }

    public Object getOsArr() {
        return osArr;
    }

    public void setOsArr(Object osArr) {
        this.osArr = osArr;
    }

    public Object getFuArr() {
        return fuArr;
    }

    public void setFuArr(Object fuArr) {
        this.fuArr = fuArr;
    }

    public Object getSsdArr() {
        return ssdArr;
    }

    public void setSsdArr(Object ssdArr) {
        this.ssdArr = ssdArr;
    }

    /**
     * Returns the stored list itself, which can be null, so check it before iterating.
     */
    public List<GfArr> getGfArr() {
        return gfArr;
    }

    public void setGfArr(List<GfArr> gfArr) {
        this.gfArr = gfArr;
    }

}
