/*
 * Holds the "data" array of a daily fuel report as DailyFuelConsumptionDataList rows, and getData
 * shares that one list with callers.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyFuelConsumption {

    @SerializedName("data")
    @Expose
    private List<DailyFuelConsumptionDataList> data;

    public List<DailyFuelConsumptionDataList> getData() {
        return data;
    }
}
