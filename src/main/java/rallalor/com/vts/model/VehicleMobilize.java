/*
 * Maps a server reply onto Gson fields. Typed fields carry the outcome as a text message, a text
 * status, a numeric error code and a Boolean flag, and every other key is held as a raw Object.
 * Gson builds those Objects as a Map for a JSON object, a List for an array, a Double for a
 * number, or a String, Boolean or null, so a caller must check and cast each one before use. No
 * getter or setter transforms anything and no field depends on another, so setters may be called
 * in any order.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleMobilize {

    /**
     * Gson matches this key character for character, so the annotation value must stay exactly as
     * written for the field to be filled.
     */
    @SerializedName("messsage")
    @Expose
    private String messsage;
    /**
     * Here status is a String, unlike the Boolean status in TripDateDetailsForAlerts, so checks on
     * it must compare text.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed Integer, so an absent code reads as null, and unboxing it into an int would throw.
     */
    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    /**
     * From here down, every field but the last is typed Object, so a nested JSON object arrives as
     * a Map keyed by String, not as a model class.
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
    @SerializedName("colors")
    @Expose
    private Object colors;
    /**
     * Named like a list but typed Object, so a JSON array here comes back as a List whose elements
     * are Maps that must be read by key.
     */
    @SerializedName("durationDetailsList")
    @Expose
    private Object durationDetailsList;
    @SerializedName("consolidateModels")
    @Expose
    private Object consolidateModels;
    @SerializedName("headers")
    @Expose
    private Object headers;
    @SerializedName("theftRecords")
    @Expose
    private Object theftRecords;
    /**
     * May hold a Double if the reply sends a plain number, or a Map or List otherwise; nothing
     * here fixes its shape.
     */
    @SerializedName("travelSummaryKms")
    @Expose
    private Object travelSummaryKms;
    @SerializedName("startStopPoints")
    @Expose
    private Object startStopPoints;
    @SerializedName("dsd")
    @Expose
    private Object dsd;
    /**
     * Its own key, filled separately and never merged with dmdArr above.
     */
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
     * A Boolean flag kept apart from status. Gson fills each one independently from its own key,
     * leaving null when a key is missing.
     */
    @SerializedName("sucess")
    @Expose
    private Boolean sucess;

    /**
     * The getter name follows the field's spelling, so callers must use getMesssage, not
     * getMessage.
     */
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

    /**
     * Returns the stored reference itself, so changes made to a returned Map or List show up in
     * later getter calls.
     */
    public Object getClientImage() {
        return clientImage;
    }

    /**
     * Setters store the given reference without copying or checking it, so null and any type are
     * accepted.
     */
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

    public Object getConsolidateModels() {
        return consolidateModels;
    }

    public void setConsolidateModels(Object consolidateModels) {
        this.consolidateModels = consolidateModels;
    }

    public Object getHeaders() {
        return headers;
    }

    public void setHeaders(Object headers) {
        this.headers = headers;
    }

    public Object getTheftRecords() {
        return theftRecords;
    }

    public void setTheftRecords(Object theftRecords) {
        this.theftRecords = theftRecords;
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

    /**
     * Returns the boxed flag. Null here means the key was absent or null in the reply, so test it
     * with Boolean.TRUE.equals rather than by unboxing.
     */
    public Boolean getSucess() {
        return sucess;
    }

    public void setSucess(Boolean sucess) {
        this.sucess = sucess;
    }

}
