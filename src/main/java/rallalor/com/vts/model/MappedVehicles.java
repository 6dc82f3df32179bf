/*
 * Holds a parsed server reply whose payload is the dfd list of Dfd objects, wrapped in the same
 * status, error and loosely typed fields seen in IdleAndNotSendingVehicles. Gson fills the fields
 * from the JSON keys named in @SerializedName, and the accessors return or replace them without
 * checks. Unlike that class, errorcode and sucess are primitives and status is Object, so code
 * moved between the two must change how it tests these values.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MappedVehicles {

    @SerializedName("messsage")
    @Expose
    private String messsage;
    /**
     * status is Object: a JSON string arrives as String and a number as Double, so an equals test
     * against a String matches only when the server sent text.
     */
    @SerializedName("status")
    @Expose
    private Object status;
    /**
     * Primitive long, so a missing key leaves 0 and a reply with errorcode 0 cannot be told apart
     * from one without the key.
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
    @SerializedName("ddArr")
    @Expose
    private Object ddArr;
    @SerializedName("dmdArr")
    @Expose
    private Object dmdArr;
    /**
     * The only typed list in this class: Gson builds each array element as a Dfd, a missing key
     * leaves null and an empty array gives an empty list.
     */
    @SerializedName("dfd")
    @Expose
    private List<Dfd> dfd = null;
    @SerializedName("fuelDetails")
    @Expose
    private Object fuelDetails;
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
     * Primitive boolean, so an absent key reads as false, the same as an explicit false.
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

    /**
     * Returns the live list, so edits made by the caller change this reply.
     */
    public List<Dfd> getDfd() {
        return dfd;
    }

    public void setDfd(List<Dfd> dfd) {
        this.dfd = dfd;
    }

    public Object getFuelDetails() {
        return fuelDetails;
    }

    public void setFuelDetails(Object fuelDetails) {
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

    /**
     * Uses the is prefix because the field is a primitive boolean, which the JavaBeans convention
     * reads through an is-prefixed getter.
     */
    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }

}
