/*
 * Maps a JSON payload that repeats the keys of DailyMoving and adds dmdArr, dfd and dmdArr1. Only
 * dmdArr1 is bound to a model class. Every other non-scalar key, ddArr and dfd included, is kept
 * as a raw Object. Gson fills the fields by reflection, and the accessors just read or replace
 * them.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyVehicleLocation {
    /**
     * The JSON key has three s's and must stay that way for Gson to find it.
     */
    @SerializedName("messsage")
    @Expose
    private String messsage;
    @SerializedName("status")
    @Expose
    private Object status;
    /**
     * A primitive, so an absent or null value becomes 0, and callers cannot tell a zero code from
     * a missing one.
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
    @SerializedName("gfArr")
    @Expose
    private Object gfArr;
    @SerializedName("dvArr")
    @Expose
    private Object dvArr;
    /**
     * Typed lists elsewhere in the package but raw Objects here, so Gson yields maps and lists of
     * Double, String and Boolean values for ddArr and dvArr.
     */
    @SerializedName("ddArr")
    @Expose
    private Object ddArr;
    @SerializedName("dmdArr")
    @Expose
    private Object dmdArr;
    /**
     * Stored as Object, so a JSON object under this key arrives as a Gson map, not as a Dfd
     * instance.
     */
    @SerializedName("dfd")
    @Expose
    private Object dfd;
    /**
     * The one nested value that Gson converts into a model class; it is null when the key is
     * absent.
     */
    @SerializedName("dmdArr1")
    @Expose
    private DmdArr1 dmdArr1;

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

    public Object getGfArr() {
        return gfArr;
    }

    public void setGfArr(Object gfArr) {
        this.gfArr = gfArr;
    }

    public Object getDvArr() {
        return dvArr;
    }

    public void setDvArr(Object dvArr) {
        this.dvArr = dvArr;
    }

    public Object getDdArr() {
        return ddArr;
    }

    public void setDdArr(Object ddArr) {
        this.ddArr = ddArr;
    }

    public Object getDmdArr() {
        return dmdArr;
    }

    public void setDmdArr(Object dmdArr) {
        this.dmdArr = dmdArr;
    }

    public Object getDfd() {
        return dfd;
    }

    public void setDfd(Object dfd) {
        this.dfd = dfd;
    }

    /**
     * Returns the same instance Gson created, so edits to it are seen by every holder of this
     * object.
     */
    public DmdArr1 getDmdArr1() {
        return dmdArr1;
    }

    public void setDmdArr1(DmdArr1 dmdArr1) {
        this.dmdArr1 = dmdArr1;
    }

}
