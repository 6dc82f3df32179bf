/*
 * Read-only record of one client with name, address, email and mobile, each bound from the JSON
 * key of the same name. It has no setters, so values stay as Gson parsed them, with null for
 * absent keys.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyClientList {

    @SerializedName("clientName")
    @Expose
    private String clientName;
    @SerializedName("clientAddress")
    @Expose
    private String clientAddress;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public String getClientName() {
        return clientName;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
