/*
 * Gson wrapper for a reply whose "data" array becomes a list of TripAlertData; getData returns
 * null when the key is absent.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripAlertModel {

    @SerializedName("data")
    @Expose
    private List<TripAlertData> data;

    public List<TripAlertData> getData() {
        return data;
    }
}
