/*
 * Wraps the "expiryCount" JSON array as a list of ExpiryCount entries, which getExpiryCount
 * returns directly.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComplianceModel {

    @SerializedName("expiryCount")
    @Expose
    private List<ExpiryCount> expiryCount;

    public List<ExpiryCount> getExpiryCount() {
        return expiryCount;
    }
}
