/*
 * Gson wrapper whose getAl returns the list under the "al" key as VendorsList items, or null when
 * that key is absent.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Vendors {

    @SerializedName("al")
    @Expose
    private List<VendorsList> al;

    public List<VendorsList> getAl() {
        return al;
    }
}
