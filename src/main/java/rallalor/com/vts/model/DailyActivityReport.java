/*
 * Holds one JSON payload mapped by Gson: a message string, a numeric error code, a list of DvArr
 * rows and several fields kept as untyped Object values. Gson fills the fields by reflection using
 * each SerializedName key. The getters and setters only read and replace the stored references, so
 * callers see whatever shape Gson built.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyActivityReport {

    /**
     * The key is spelled with three s's, and the annotation value must match the JSON text exactly
     * or the field stays null.
     */
    @SerializedName("messsage")
    @Expose
    private String messsage;
    /**
     * Declared as Object, so Gson stores whatever the JSON holds here (a String, Boolean, Double,
     * list or map), and callers must check the runtime type before casting.
     */
    @SerializedName("status")
    @Expose
    private Object status;
    /**
     * A primitive long, so a missing or null errorcode reads back as 0 rather than null.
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
    /**
     * The only field bound to a model class, with Gson building one DvArr per array element. It
     * stays null when the key is absent, so check it before iterating.
     */
    @SerializedName("dvArr")
    @Expose
    private List<DvArr> dvArr = null;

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

    public List<DvArr> getDvArr() {
        return dvArr;
    }

    public void setDvArr(List<DvArr> dvArr) {
        this.dvArr = dvArr;
    }

}
