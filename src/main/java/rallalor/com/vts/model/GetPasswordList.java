/*
 * Carries only the "userPassword" string of a response entry, or null when the key is absent.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPasswordList {

    @SerializedName("userPassword")
    @Expose
    private String userPassword;

    public String getUserPassword() {
        return userPassword;
    }
}
