/*
 * Gson wrapper that reads the "reports" array into Report rows; getReports returns null when the
 * reply lacks that key.
 */
package rallalor.com.vts.model.all_device_data_report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllDeviceDataReport {

    @SerializedName("reports")
    @Expose
    private List<Report> reports;

    public List<Report> getReports() {
        return reports;
    }
}
