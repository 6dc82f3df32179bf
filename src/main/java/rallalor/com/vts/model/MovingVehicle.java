/*
 * Gson target for one JSON response: a message, status text, numeric error code and success flag,
 * several untyped fields, and the list al of MovingVehiclesData records. Each field is bound by
 * @SerializedName to a JSON key, so key strings such as "messsage" and "sucess" must match the
 * server's keys exactly. Getters and setters only read and write fields; nothing is validated or
 * derived.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovingVehicle {

    /**
     * The Java field name can change freely; this key string is what Gson matches against the
     * JSON.
     */
    @SerializedName("messsage")
    @Expose
    private String messsage;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Primitive long: a missing key or a JSON null leaves 0, so a 0 code cannot be told apart from
     * an absent one.
     */
    @SerializedName("errorcode")
    @Expose
    private long errorcode;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a Map for an object, a
     * List for an array, a String, a Double for any number, a Boolean, or null. The same holds for
     * every Object field down to al2, and callers must check the runtime type before casting.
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
    @SerializedName("doc")
    @Expose
    private Object doc;
    @SerializedName("al2")
    @Expose
    private Object al2;
    /**
     * Key is "sucess"; a missing key or JSON null leaves false.
     */
    @SerializedName("sucess")
    @Expose
    private boolean sucess;
    /**
     * Stays null, not an empty list, when the response has no al key, so callers must null-check
     * before iterating.
     */
    @SerializedName("al")
    @Expose
    private List<MovingVehiclesData> al = null;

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

    public List<MovingVehiclesData> getAl() {
        return al;
    }

    public void setAl(List<MovingVehiclesData> al) {
        this.al = al;
    }

}
