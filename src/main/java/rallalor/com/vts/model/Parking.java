/*
 * Holds one parsed server reply whose payload of interest is the list under the JSON key
 * "parking". Gson fills each field by matching its @SerializedName key, and callers read the
 * values back through the getters. Apart from the message string, the error code and the success
 * flag, every other key of the reply is kept as a loosely typed Object, so its shape is whatever
 * Gson builds from the JSON it meets. The setters only overwrite their field with no checks, and
 * nothing in the class ties status, error code and success flag to one another.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Parking {

    /**
     * The JSON key is spelled with three s letters and the field, getter and setter keep that
     * spelling; changing the annotation value would stop the message from being read.
     */
    @SerializedName("messsage")
    @Expose
    private String messsage;
    /**
     * Typed as Object, so any JSON value is accepted: Gson stores an object as a map, an array as
     * a list, a number as Double, text as String and true or false as Boolean, so readers must
     * check the runtime type before casting.
     */
    @SerializedName("status")
    @Expose
    private Object status;
    /**
     * A primitive long, so when the key is missing or null the field keeps 0 and cannot be told
     * apart from a real code of 0, while a fractional or non-numeric value makes Gson reject the
     * reply.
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
    @SerializedName("dfd")
    @Expose
    private Object dfd;
    @SerializedName("fuelDetails")
    @Expose
    private Object fuelDetails;
    /**
     * Initialised to null, so a reply without a "parking" key leaves the getter returning null
     * rather than an empty list; each array element is parsed as a ParkingList.
     */
    @SerializedName("parking")
    @Expose
    private List<ParkingList> parking = null;
    @SerializedName("parkingContact")
    @Expose
    private Object parkingContact;
    @SerializedName("fpcd")
    @Expose
    private Object fpcd;
    @SerializedName("colors")
    @Expose
    private Object colors;
    @SerializedName("durationDetailsList")
    @Expose
    private Object durationDetailsList;
    @SerializedName("travelSummaryKms")
    @Expose
    private Object travelSummaryKms;
    @SerializedName("dsd")
    @Expose
    private Object dsd;
    @SerializedName("dmdArr1")
    @Expose
    private Object dmdArr1;
    @SerializedName("al")
    @Expose
    private Object al;
    @SerializedName("idleList")
    @Expose
    private Object idleList;
    @SerializedName("noDataList")
    @Expose
    private Object noDataList;
    @SerializedName("doc")
    @Expose
    private Object doc;
    @SerializedName("al2")
    @Expose
    private Object al2;
    /**
     * Primitive boolean, so a missing or null key reads as false, the same as an explicit false;
     * the key and the isSucess accessor keep this spelling.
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

    public Object getFuelDetails() {
        return fuelDetails;
    }

    public void setFuelDetails(Object fuelDetails) {
        this.fuelDetails = fuelDetails;
    }

    /**
     * Returns the list held by the field itself, so changes a caller makes to it show up in this
     * object; it may be null as noted on the field.
     */
    public List<ParkingList> getParking() {
        return parking;
    }

    /**
     * Stores the given reference as is, so the caller and this object share the same list
     * afterwards; null is accepted and later returned by getParking.
     */
    public void setParking(List<ParkingList> parking) {
        this.parking = parking;
    }

    public Object getParkingContact() {
        return parkingContact;
    }

    public void setParkingContact(Object parkingContact) {
        this.parkingContact = parkingContact;
    }

    public Object getFpcd() {
        return fpcd;
    }

    public void setFpcd(Object fpcd) {
        this.fpcd = fpcd;
    }

    public Object getColors() {
        return colors;
    }

    public void setColors(Object colors) {
        this.colors = colors;
    }

    public Object getDurationDetailsList() {
        return durationDetailsList;
    }

    public void setDurationDetailsList(Object durationDetailsList) {
        this.durationDetailsList = durationDetailsList;
    }

    public Object getTravelSummaryKms() {
        return travelSummaryKms;
    }

    public void setTravelSummaryKms(Object travelSummaryKms) {
        this.travelSummaryKms = travelSummaryKms;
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

    public Object getIdleList() {
        return idleList;
    }

    public void setIdleList(Object idleList) {
        this.idleList = idleList;
    }

    public Object getNoDataList() {
        return noDataList;
    }

    public void setNoDataList(Object noDataList) {
        this.noDataList = noDataList;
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
