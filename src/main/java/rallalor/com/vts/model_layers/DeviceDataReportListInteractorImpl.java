/*
 * Drives the device data report screen with POST requests for a single device's report, a report
 * for all devices, or the vehicle drop-down list. volleyHandler records the presenter and the
 * request details and starts a VolleyRequester that calls back into this object. onTaskCompleted
 * chooses among DeviceDataReport, AllDeviceDataReport and VehicleDropDownData by the echoed
 * service code. onError reports the code stored by the latest volleyHandler call rather than the
 * one the failing request carried.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_All_DEVICE_DATA_REPORT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DEVICE_DATA_REPORT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.DeviceDataReportListContract;
import rallalor.com.vts.model.DeviceDataReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.all_device_data_report.AllDeviceDataReport;
import rallalor.com.vts.utils.VolleyRequester;

public class DeviceDataReportListInteractorImpl implements DeviceDataReportListContract.DeviceDataReportListInteractor, AsyncTaskCompleteListener {


    /**
     * The map, url and code describe the latest request only; each volleyHandler call overwrites
     * them.
     */
    private HashMap<String, String> map;
    private VolleyRequester volleyRequester;
    private String url;
    private int serviceCode;
    private DeviceDataReportListContract.DeviceDataReportListPresenter deviceDataReportListPresenter;
    private Context context;

    @Override
    public void volleyHandler(Context context, DeviceDataReportListContract.DeviceDataReportListPresenter deviceDataReportListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.deviceDataReportListPresenter = deviceDataReportListPresenter;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Passing this object as listener routes both successful replies and errors back to this
        // class.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        switch (serviceCode) {
            case GET_DEVICE_DATA_REPORT:
                DeviceDataReport deviceDataReport = gson.fromJson(response, DeviceDataReport.class);
                deviceDataReportListPresenter.processDeviceDataReport(deviceDataReport);
                break;
            // The all-devices reply has its own model class and goes to
            // processAddDeviceDataReport, not to the single-device handler.
            case GET_All_DEVICE_DATA_REPORT:
                AllDeviceDataReport allDeviceDataReport = gson.fromJson(response, AllDeviceDataReport.class);
                deviceDataReportListPresenter.processAddDeviceDataReport(allDeviceDataReport);
                break;
            // Last case; any code not listed above is ignored with no presenter call.
            case GET_VEHICLE_DROP_DOWN_LIST:
                VehicleDropDownData dropDownData = gson.fromJson(response, VehicleDropDownData.class);
                deviceDataReportListPresenter.processVehicleDropDownData(dropDownData);
        }

    }

    /**
     * The code sent is this.serviceCode. For example, if GET_DEVICE_DATA_REPORT is requested and
     * then GET_VEHICLE_DROP_DOWN_LIST before the first fails, the presenter receives the drop-down
     * code for that failure.
     */
    @Override
    public void onError(int serviceCode, VolleyError error) {
        deviceDataReportListPresenter.processError(this.serviceCode, error);
    }
}
