/*
 * Holds the GetPasswordList entries parsed from the JSON key "al", exposed through getAl.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPassword {

    @SerializedName("al")
    @Expose
    private List<GetPasswordList> al;

    public List<GetPasswordList> getAl() {
        return al;
    }
}
