/*
 * Wraps the "report" JSON array as DeviceDataReportList rows, which getReport returns exactly as
 * Gson built them.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceDataReport {

    @SerializedName("report")
    @Expose
    private List<DeviceDataReportList> report;

    public List<DeviceDataReportList> getReport() {
        return report;
    }
}
