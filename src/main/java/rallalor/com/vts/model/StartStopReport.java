/*
 * Holds one decoded JSON response whose typed payload is ssdArr, a List of SsdArr rows. The other
 * payload keys are raw Objects that Gson fills with generic maps, lists, strings, doubles,
 * booleans or null. Gson sets the fields directly, and the accessors pass values through
 * unchanged.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StartStopReport {

    @SerializedName("messsage")
    @Expose
    private String messsage;
    @SerializedName("status")
    @Expose
    private Object status;
    /**
     * A missing or null errorcode leaves the primitive at 0; a fractional number makes parsing
     * throw.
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
    /**
     * Stays null when the response has no ssdArr key; a value that is not a JSON array makes Gson
     * throw.
     */
    @SerializedName("ssdArr")
    @Expose
    private List<SsdArr> ssdArr = null;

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

    /**
     * Returns the stored list itself, so changes through it alter this report.
     */
    public List<SsdArr> getSsdArr() {
        return ssdArr;
    }

    public void setSsdArr(List<SsdArr> ssdArr) {
        this.ssdArr = ssdArr;
    }

}
