/*
 * Holds a response listing device IMEIs: a status, an error code, a success flag, and an "al2"
 * array whose elements each carry one "device_imei" string in the nested Al2 class.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetVehicleImeiStatus {

    @SerializedName("messsage")
    @Expose
    private Object messsage;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed Integer and Boolean here, unlike the primitives in the report classes, so absent keys
     * give null, and unboxing them in a condition throws NullPointerException.
     */
    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("al2")
    @Expose
    private List<Al2> al2 = null;
    @SerializedName("sucess")
    @Expose
    private Boolean sucess;

    public Object getMesssage() {
        return messsage;
    }

    public void setMesssage(Object messsage) {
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

    public List<Al2> getAl2() {
        return al2;
    }

    public void setAl2(List<Al2> al2) {
        this.al2 = al2;
    }

    public Boolean getSucess() {
        return sucess;
    }

    public void setSucess(Boolean sucess) {
        this.sucess = sucess;
    }

    /**
     * Static, so an instance can be created without an enclosing GetVehicleImeiStatus object; keys
     * in an element other than "device_imei" are ignored.
     */
    public static class Al2 {

        @SerializedName("device_imei")
        @Expose
        private String deviceImei;

        public String getDeviceImei() {
            return deviceImei;
        }

        public void setDeviceImei(String deviceImei) {
            this.deviceImei = deviceImei;
        }

    }

}
