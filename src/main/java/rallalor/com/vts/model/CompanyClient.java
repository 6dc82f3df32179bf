/*
 * Holds the company client rows found under the JSON key "al" as a CompanyClientList list.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyClient {

    @SerializedName("al")
    @Expose
    private List<CompanyClientList> al;

    public List<CompanyClientList> getAl() {
        return al;
    }
}
