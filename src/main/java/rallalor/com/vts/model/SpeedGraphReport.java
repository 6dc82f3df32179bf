/*
 * Holds one decoded JSON response whose fields Gson fills by matching each @SerializedName key.
 * Callers read it back through getters and setters that neither check nor convert values. Besides
 * the message, error code and success flag, only dsd has a concrete element type, a List of Dsd.
 * Every other payload key is a raw Object that Gson fills with its generic maps, lists, strings,
 * doubles, booleans or null, so readers must cast and check what they get.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeedGraphReport {

    /**
     * Gson binds this field only to a key spelled exactly "messsage", three s's included; a
     * response with any other spelling leaves it null.
     */
    @SerializedName("messsage")
    @Expose
    private String messsage;
    @SerializedName("status")
    @Expose
    private Object status;
    /**
     * A primitive long: a missing or null errorcode leaves 0, so 0 cannot be told apart from no
     * code. A value of 3.0 or the string "3" reads as 3, but a fractional value such as 3.5 makes
     * Gson throw JsonSyntaxException and the whole response fails.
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
    /**
     * As a raw Object, whatever arrives under osArr is kept in Gson's generic form: a JSON array
     * becomes a List of Maps, and every number becomes a Double, so 42 reads back as 42.0.
     */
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
    @SerializedName("dfd")
    @Expose
    private Object dfd;
    @SerializedName("fuelDetails")
    @Expose
    private Object fuelDetails;
    /**
     * The explicit null start value survives parsing when the response has no dsd key, because
     * Gson fills fields after the implicit no-argument constructor runs; readers must null-check
     * before iterating.
     */
    @SerializedName("dsd")
    @Expose
    private List<Dsd> dsd = null;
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

    public Object getFuelDetails() {
        return fuelDetails;
    }

    public void setFuelDetails(Object fuelDetails) {
        this.fuelDetails = fuelDetails;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through the result change this report.
     */
    public List<Dsd> getDsd() {
        return dsd;
    }

    public void setDsd(List<Dsd> dsd) {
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
