/*
 * Maps a JSON payload with the same leading keys as DailyActivityReport. Here dvArr is left
 * untyped and the typed rows arrive under ddArr as DdArr objects. Gson sets every field by
 * reflection from its SerializedName key, and the accessors add no checks or copies.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyMoving {
    /**
     * The key is spelled with three s's to match the JSON text, and renaming it breaks the binding
     * without any error.
     */
    @SerializedName("messsage")
    @Expose
    private String messsage;
    @SerializedName("status")
    @Expose
    private Object status;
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
     * This run of Object fields accepts any JSON shape: Gson turns objects into maps, arrays into
     * lists and numbers into Double values.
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
    /**
     * Untyped here, unlike in DailyActivityReport, so the same JSON key yields raw maps and lists
     * instead of DvArr rows.
     */
    @SerializedName("dvArr")
    @Expose
    private Object dvArr;
    /**
     * The only typed list in this class, and it stays null if the key is missing. The getter
     * returns this same list reference, so changes made through it alter this object.
     */
    @SerializedName("ddArr")
    @Expose
    private List<DdArr> ddArr = null;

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

    public List<DdArr> getDdArr() {
        return ddArr;
    }

    public void setDdArr(List<DdArr> ddArr) {
        this.ddArr = ddArr;
    }
}
