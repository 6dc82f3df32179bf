/*
 * Holds one parsed server reply whose useful payload is the list under the "parkingContact" key,
 * filled by Gson from the @SerializedName keys and read back through the getters. It declares the
 * same JSON keys as Parking, but here "parking" is an untyped Object and "parkingContact" is the
 * typed list, so each class types its own payload and treats the other's as loose data. The
 * message, error code and success flag are the only other fields with fixed types. Every accessor
 * just reads or overwrites its field with no validation.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParkingContact {

    /**
     * String-typed, so a JSON number or boolean under this key is read as its text, while a JSON
     * object or array makes parsing fail; the key keeps its three-s spelling.
     */
    @SerializedName("messsage")
    @Expose
    private String messsage;
    /**
     * Any JSON value fits this Object field; Gson turns an object into a map, an array into a list
     * and a number into a Double, so callers check the type before casting.
     */
    @SerializedName("status")
    @Expose
    private Object status;
    /**
     * Read into a primitive long, so an absent or null value leaves 0, and a value with a fraction
     * such as 2.5 makes Gson reject the whole reply.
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
     * Kept as Object in this class, so a parking array arrives as a list of maps with numbers as
     * Double rather than as typed entries; Parking is the class that types this key.
     */
    @SerializedName("parking")
    @Expose
    private Object parking;
    /**
     * Starts as null, so a reply without this key leaves getParkingContact returning null instead
     * of an empty list; each array element is parsed as a ParkingContactList.
     */
    @SerializedName("parkingContact")
    @Expose
    private List<ParkingContactList> parkingContact = null;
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
     * A primitive boolean, so a missing or null key reads as false, which is the same value as an
     * explicit false from the reply.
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

    public Object getParking() {
        return parking;
    }

    public void setParking(Object parking) {
        this.parking = parking;
    }

    /**
     * Hands back the list held by this object, not a copy, so edits by the caller change this
     * reply's contents; check for null first.
     */
    public List<ParkingContactList> getParkingContact() {
        return parkingContact;
    }

    /**
     * Keeps the passed reference without copying, so the list stays shared with the caller;
     * passing null makes the getter return null.
     */
    public void setParkingContact(List<ParkingContactList> parkingContact) {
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
