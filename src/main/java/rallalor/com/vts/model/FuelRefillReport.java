/*
 * Models a report response with the same key set as FuelGraphReport, except that "fuelDetails" is
 * typed as a list of FuelDetail records while "dfd" is left as an untyped Object. Gson fills each
 * field from its annotated key, and the remaining slots keep whatever generic JSON values arrive.
 * Callers read the records through getFuelDetails(), alongside the message, error code and success
 * flag.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FuelRefillReport {

    /**
     * Key spelled as in the payload; Gson matches it exactly, so altering it would leave the
     * message null.
     */
    @SerializedName("messsage")
    @Expose
    private String messsage;
    @SerializedName("status")
    @Expose
    private Object status;
    /**
     * Reads 0 when the key is missing, because the field is a primitive long.
     */
    @SerializedName("errorcode")
    @Expose
    private long errorcode;
    /**
     * Untyped fields take Gson's generic forms: a Double for any number, a String, a Boolean, a
     * List for an array and a Map for an object, or null when absent.
     */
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
    @SerializedName("ddArr")
    @Expose
    private Object ddArr;
    @SerializedName("dmdArr")
    @Expose
    private Object dmdArr;
    /**
     * Typed Object here, unlike the List<Dfd> in FuelGraphReport, so any "dfd" array in this
     * response stays a list of generic maps rather than Dfd objects.
     */
    @SerializedName("dfd")
    @Expose
    private Object dfd;
    /**
     * Null when the key is absent, while an empty JSON array gives an empty list, so callers must
     * handle both cases before reading elements.
     */
    @SerializedName("fuelDetails")
    @Expose
    private List<FuelDetail> fuelDetails = null;
    @SerializedName("dsd")
    @Expose
    private Object dsd;
    @SerializedName("dmdArr1")
    @Expose
    private Object dmdArr1;
    @SerializedName("al")
    @Expose
    private Object al;
    @SerializedName("doc")
    @Expose
    private Object doc;
    @SerializedName("al2")
    @Expose
    private Object al2;
    /**
     * A flag that is absent or null in the payload leaves false, the primitive default.
     */
    @SerializedName("sucess")
    @Expose
    private boolean sucess;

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
     * Hands out the stored list directly, so adding or removing elements through the result
     * changes this report.
     */
    public List<FuelDetail> getFuelDetails() {
        return fuelDetails;
    }

    public void setFuelDetails(List<FuelDetail> fuelDetails) {
        this.fuelDetails = fuelDetails;
    }

    public Object getDsd() {
        return dsd;
    }

    public void setDsd(Object dsd) {
        this.dsd = dsd;
    }

    public Object getDmdArr1() {
        return dmdArr1;
    }

    public void setDmdArr1(Object dmdArr1) {
        this.dmdArr1 = dmdArr1;
    }

    public Object getAl() {
        return al;
    }

    public void setAl(Object al) {
        this.al = al;
    }

    public Object getDoc() {
        return doc;
    }

    public void setDoc(Object doc) {
        this.doc = doc;
    }

    public Object getAl2() {
        return al2;
    }

    public void setAl2(Object al2) {
        this.al2 = al2;
    }

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }

}
