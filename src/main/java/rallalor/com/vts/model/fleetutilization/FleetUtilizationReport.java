/*
 * Wraps the response of a fleet-utilization request for Gson: a message, a status and an error
 * code next to the list of FuArr rows in fuArr, with several loosely typed Object fields for the
 * other parts of the reply.
 */
package rallalor.com.vts.model.fleetutilization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import rallalor.com.vts.model.FuArr;

public class FleetUtilizationReport {

    /**
     * Fills only from a JSON key spelled exactly messsage; any other spelling leaves this field
     * null.
     */
    @SerializedName("messsage")
    @Expose
    private String messsage;
    /**
     * Typed Object, so Gson picks the Java type from the JSON token. By default a boolean becomes
     * Boolean, a number becomes Double, a string becomes String, an object becomes a Map and an
     * array becomes a List, so callers must check the type before casting.
     */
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
    @SerializedName("osArr")
    @Expose
    private Object osArr;
    @SerializedName("fuArr")
    @Expose
    private List<FuArr> fuArr = null;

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

    public List<FuArr> getFuArr() {
        return fuArr;
    }

    public void setFuArr(List<FuArr> fuArr) {
        this.fuArr = fuArr;
    }

}
