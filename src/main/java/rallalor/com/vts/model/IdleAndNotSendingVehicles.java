/*
 * Holds one parsed server reply that carries two vehicle lists, idleList of IdleList entries and
 * noDataList of NoDataList entries, together with status fields and many loosely typed slots. Gson
 * fills the fields from the JSON keys named in @SerializedName, and callers read them through the
 * getters; the setters let code build or patch a reply by hand. No method checks or converts
 * anything, so every value, the lists included, is whatever the JSON gave, or null when its key
 * was absent.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdleAndNotSendingVehicles {

    @SerializedName("messsage")
    @Expose
    private String messsage;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed Integer, so a missing or null errorcode stays null; unboxing it into an int without a
     * check throws NullPointerException.
     */
    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    /**
     * Object-typed fields accept any JSON shape: Gson stores an object as a map, an array as a
     * list, text as String, true or false as Boolean and any number as Double, so a sent 3 reads
     * back as 3.0.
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
    @SerializedName("dfd")
    @Expose
    private Object dfd;
    @SerializedName("fuelDetails")
    @Expose
    private Object fuelDetails;
    @SerializedName("parking")
    @Expose
    private Object parking;
    @SerializedName("parkingContact")
    @Expose
    private Object parkingContact;
    @SerializedName("fpcd")
    @Expose
    private Object fpcd;
    /**
     * Starts as null and stays null when the key is missing; when the key holds an array, Gson
     * replaces it with a new list of IdleList objects, so an empty array gives an empty list, not
     * null.
     */
    @SerializedName("idleList")
    @Expose
    private List<IdleList> idleList = null;
    /**
     * Follows the same null rules as idleList, with each element built as a NoDataList.
     */
    @SerializedName("noDataList")
    @Expose
    private List<NoDataList> noDataList = null;
    @SerializedName("doc")
    @Expose
    private Object doc;
    @SerializedName("colors")
    @Expose
    private Object colors;
    @SerializedName("durationDetailsList")
    @Expose
    private Object durationDetailsList;
    @SerializedName("travelSummaryKms")
    @Expose
    private Object travelSummaryKms;
    @SerializedName("startStopPoints")
    @Expose
    private Object startStopPoints;
    @SerializedName("dsd")
    @Expose
    private Object dsd;
    @SerializedName("dmdArr1")
    @Expose
    private Object dmdArr1;
    @SerializedName("al")
    @Expose
    private Object al;
    @SerializedName("al2")
    @Expose
    private Object al2;
    /**
     * Boxed Boolean, so an absent key leaves null; Boolean.TRUE.equals(getSucess()) tests it
     * without the risk of unboxing null.
     */
    @SerializedName("sucess")
    @Expose
    private Boolean sucess;

    public String getMesssage() {
        return messsage;
    }

    public void setMesssage(String messsage) {
        this.messsage = messsage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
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

    public Object getParking() {
        return parking;
    }

    public void setParking(Object parking) {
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

    public Object getStartStopPoints() {
        return startStopPoints;
    }

    public void setStartStopPoints(Object startStopPoints) {
        this.startStopPoints = startStopPoints;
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

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object.
     */
    public List<IdleList> getIdleList() {
        return idleList;
    }

    /**
     * Keeps the reference it is given, so later changes to the caller's list are seen here too.
     */
    public void setIdleList(List<IdleList> idleList) {
        this.idleList = idleList;
    }

    public List<NoDataList> getNoDataList() {
        return noDataList;
    }

    public void setNoDataList(List<NoDataList> noDataList) {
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

    public Boolean getSucess() {
        return sucess;
    }

    public void setSucess(Boolean sucess) {
        this.sucess = sucess;
    }

}
