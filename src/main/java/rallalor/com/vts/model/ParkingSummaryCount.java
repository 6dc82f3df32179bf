package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope for summary counts in which "fpcd" and "colors" are typed lists and the rest are raw
 * Objects. Unlike Parking and ParkingContact, it also reads "startStopPoints" and uses boxed
 * Integer and Boolean.
 */
public class ParkingSummaryCount {

    /**
     * Same three-s JSON key as the other envelopes, so the annotation spelling must stay as is.
     */
    @SerializedName("messsage")
    @Expose
    private String messsage;
    @SerializedName("status")
    @Expose
    private Object status;
    /**
     * As a boxed Integer this is null when the key is absent or null, so unboxing it without a
     * check throws NullPointerException. Values outside int range make Gson throw while parsing,
     * whereas the long fields in Parking accept them.
     */
    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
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
    /**
     * The initializer runs through the no-arg constructor Gson uses, so a missing key leaves an
     * empty list. An explicit JSON null still replaces it with null.
     */
    @SerializedName("fpcd")
    @Expose
    private List<Fpcd> fpcd = new ArrayList<Fpcd>();
    /**
     * Same default as fpcd: empty when absent, null only when the JSON sends null. Numeric
     * elements are read as their text, but nested objects or arrays make parsing fail.
     */
    @SerializedName("colors")
    @Expose
    private List<String> colors = new ArrayList<String>();
    @SerializedName("durationDetailsList")
    @Expose
    private Object durationDetailsList;
    @SerializedName("travelSummaryKms")
    @Expose
    private Object travelSummaryKms;
    /**
     * This key is read only by this model. Parking and ParkingContact ignore it if it is sent.
     */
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
     * As a boxed Boolean this is null when missing. Compare it with Boolean.TRUE rather than
     * unboxing it in a condition.
     */
    @SerializedName("sucess")
    @Expose
    private Boolean sucess;

    /**
     * @return The messsage
     */
    public String getMesssage() {
        return messsage;
    }

    /**
     * @param messsage The messsage
     */
    public void setMesssage(String messsage) {
        this.messsage = messsage;
    }

    /**
     * @return The status
     */
    public Object getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(Object status) {
        this.status = status;
    }

    /**
     * @return The errorcode
     */
    public Integer getErrorcode() {
        return errorcode;
    }

    /**
     * @param errorcode The errorcode
     */
    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    /**
     * @return The clientImage
     */
    public Object getClientImage() {
        return clientImage;
    }

    /**
     * @param clientImage The clientImage
     */
    public void setClientImage(Object clientImage) {
        this.clientImage = clientImage;
    }

    /**
     * @return The clientLogo
     */
    public Object getClientLogo() {
        return clientLogo;
    }

    /**
     * @param clientLogo The clientLogo
     */
    public void setClientLogo(Object clientLogo) {
        this.clientLogo = clientLogo;
    }

    /**
     * @return The document
     */
    public Object getDocument() {
        return document;
    }

    /**
     * @param document The document
     */
    public void setDocument(Object document) {
        this.document = document;
    }

    /**
     * @return The osArr
     */
    public Object getOsArr() {
        return osArr;
    }

    /**
     * @param osArr The osArr
     */
    public void setOsArr(Object osArr) {
        this.osArr = osArr;
    }

    /**
     * @return The fuArr
     */
    public Object getFuArr() {
        return fuArr;
    }

    /**
     * @param fuArr The fuArr
     */
    public void setFuArr(Object fuArr) {
        this.fuArr = fuArr;
    }

    /**
     * @return The ssdArr
     */
    public Object getSsdArr() {
        return ssdArr;
    }

    /**
     * @param ssdArr The ssdArr
     */
    public void setSsdArr(Object ssdArr) {
        this.ssdArr = ssdArr;
    }

    /**
     * @return The gfArr
     */
    public Object getGfArr() {
        return gfArr;
    }

    /**
     * @param gfArr The gfArr
     */
    public void setGfArr(Object gfArr) {
        this.gfArr = gfArr;
    }

    /**
     * @return The dvArr
     */
    public Object getDvArr() {
        return dvArr;
    }

    /**
     * @param dvArr The dvArr
     */
    public void setDvArr(Object dvArr) {
        this.dvArr = dvArr;
    }

    /**
     * @return The ddArr
     */
    public Object getDdArr() {
        return ddArr;
    }

    /**
     * @param ddArr The ddArr
     */
    public void setDdArr(Object ddArr) {
        this.ddArr = ddArr;
    }

    /**
     * @return The dmdArr
     */
    public Object getDmdArr() {
        return dmdArr;
    }

    /**
     * @param dmdArr The dmdArr
     */
    public void setDmdArr(Object dmdArr) {
        this.dmdArr = dmdArr;
    }

    /**
     * @return The dfd
     */
    public Object getDfd() {
        return dfd;
    }

    /**
     * @param dfd The dfd
     */
    public void setDfd(Object dfd) {
        this.dfd = dfd;
    }

    /**
     * @return The fuelDetails
     */
    public Object getFuelDetails() {
        return fuelDetails;
    }

    /**
     * @param fuelDetails The fuelDetails
     */
    public void setFuelDetails(Object fuelDetails) {
        this.fuelDetails = fuelDetails;
    }

    /**
     * @return The parking
     */
    public Object getParking() {
        return parking;
    }

    /**
     * @param parking The parking
     */
    public void setParking(Object parking) {
        this.parking = parking;
    }

    /**
     * @return The parkingContact
     */
    public Object getParkingContact() {
        return parkingContact;
    }

    /**
     * @param parkingContact The parkingContact
     */
    public void setParkingContact(Object parkingContact) {
        this.parkingContact = parkingContact;
    }

    /**
     * @return The fpcd
     */
    public List<Fpcd> getFpcd() {
        return fpcd;
    }

    /**
     * @param fpcd The fpcd
     */
    public void setFpcd(List<Fpcd> fpcd) {
        // Stores the given list itself, so later changes to that list show through getFpcd.
        // Passing null discards the empty default.
        this.fpcd = fpcd;
    }

    /**
     * @return The colors
     */
    public List<String> getColors() {
        return colors;
    }

    /**
     * @param colors The colors
     */
    public void setColors(List<String> colors) {
        // Like setFpcd, keeps the caller's list rather than a copy, and null is accepted.
        this.colors = colors;
    }

    /**
     * @return The durationDetailsList
     */
    public Object getDurationDetailsList() {
        return durationDetailsList;
    }

    /**
     * @param durationDetailsList The durationDetailsList
     */
    public void setDurationDetailsList(Object durationDetailsList) {
        this.durationDetailsList = durationDetailsList;
    }

    /**
     * @return The travelSummaryKms
     */
    public Object getTravelSummaryKms() {
        return travelSummaryKms;
    }

    /**
     * @param travelSummaryKms The travelSummaryKms
     */
    public void setTravelSummaryKms(Object travelSummaryKms) {
        this.travelSummaryKms = travelSummaryKms;
    }

    /**
     * @return The startStopPoints
     */
    public Object getStartStopPoints() {
        return startStopPoints;
    }

    /**
     * @param startStopPoints The startStopPoints
     */
    public void setStartStopPoints(Object startStopPoints) {
        this.startStopPoints = startStopPoints;
    }

    /**
     * @return The dsd
     */
    public Object getDsd() {
        return dsd;
    }

    /**
     * @param dsd The dsd
     */
    public void setDsd(Object dsd) {
        this.dsd = dsd;
    }

    /**
     * @return The dmdArr1
     */
    public Object getDmdArr1() {
        return dmdArr1;
    }

    /**
     * @param dmdArr1 The dmdArr1
     */
    public void setDmdArr1(Object dmdArr1) {
        this.dmdArr1 = dmdArr1;
    }

    /**
     * @return The al
     */
    public Object getAl() {
        return al;
    }

    /**
     * @param al The al
     */
    public void setAl(Object al) {
        this.al = al;
    }

    /**
     * @return The idleList
     */
    public Object getIdleList() {
        return idleList;
    }

    /**
     * @param idleList The idleList
     */
    public void setIdleList(Object idleList) {
        this.idleList = idleList;
    }

    /**
     * @return The noDataList
     */
    public Object getNoDataList() {
        return noDataList;
    }

    /**
     * @param noDataList The noDataList
     */
    public void setNoDataList(Object noDataList) {
        this.noDataList = noDataList;
    }

    /**
     * @return The doc
     */
    public Object getDoc() {
        return doc;
    }

    /**
     * @param doc The doc
     */
    public void setDoc(Object doc) {
        this.doc = doc;
    }

    /**
     * @return The al2
     */
    public Object getAl2() {
        return al2;
    }

    /**
     * @param al2 The al2
     */
    public void setAl2(Object al2) {
        this.al2 = al2;
    }

    /**
     * @return The sucess
     */
    public Boolean getSucess() {
        return sucess;
    }

    /**
     * @param sucess The sucess
     */
    public void setSucess(Boolean sucess) {
        this.sucess = sucess;
    }
}
