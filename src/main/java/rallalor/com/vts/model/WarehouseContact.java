/*
 * Gson wrapper that reads the "contactPersons" array into ContactPerson items; getContactPersons
 * returns null when the key is absent.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarehouseContact {

    @SerializedName("contactPersons")
    @Expose
    private List<ContactPerson> contactPersons;

    public List<ContactPerson> getContactPersons() {
        return contactPersons;
    }
}
