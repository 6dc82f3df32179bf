/*
 * Requests device data report data when constructed and forwards each response type to the view.
 * The constructor saves the context, view, interactor, parameter map, URL and service code and
 * then calls onCreate, which passes them together with this presenter to the interactor's
 * volleyHandler. Four callbacks relay results: vehicle drop-down data, a single device data
 * report, an all-device report and errors. The view therefore has to handle both the
 * DeviceDataReport and the AllDeviceDataReport type.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.DeviceDataReportListContract;
import rallalor.com.vts.model.DeviceDataReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.all_device_data_report.AllDeviceDataReport;
import rallalor.com.vts.utils.ShowVolleyError;

public class DeviceDataReportListPresenterImpl implements DeviceDataReportListContract.DeviceDataReportListPresenter {

    private Context context;
    private DeviceDataReportListContract.DeviceDataReportListView deviceDataReportListView;
    private DeviceDataReportListContract.DeviceDataReportListInteractor deviceDataReportListInteractor;
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;

    public DeviceDataReportListPresenterImpl(Context context,
                                             DeviceDataReportListContract.DeviceDataReportListView deviceDataReportListView,
                                             DeviceDataReportListContract.DeviceDataReportListInteractor deviceDataReportListInteractor,
                                             HashMap<String,String> map,
                                             String url,
                                             int serviceCode) {
        this.context = context;
        this.deviceDataReportListView = deviceDataReportListView;
        this.deviceDataReportListInteractor = deviceDataReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // onCreate is the last step so the interactor receives the fields already assigned above.
        onCreate();
    }

    @Override
    public void onCreate() {
        deviceDataReportListInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
    deviceDataReportListView.showVehicleDropDownData(vehicleDropDownData);
    }

    @Override
    public void processError(int error, VolleyError errorMsg) {
        // Errors go to ShowVolleyError with the stored context, then to the view.
        ShowVolleyError.getInstance().processForError(context,errorMsg);
        deviceDataReportListView.showError(error,errorMsg);
    }

    @Override
    public void processDeviceDataReport(DeviceDataReport deviceDataReport) {
    deviceDataReportListView.showDeviceReportListData(deviceDataReport);
    }

    /**
     * Despite the "Add" in its name, this callback carries an AllDeviceDataReport and forwards it
     * to showAllDeviceDataReport.
     */
    @Override
    public void processAddDeviceDataReport(AllDeviceDataReport allDeviceDataReport) {
    deviceDataReportListView.showAllDeviceDataReport(allDeviceDataReport);
    }
}
