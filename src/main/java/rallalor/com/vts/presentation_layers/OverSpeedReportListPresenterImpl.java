/*
 * Drives the over-speed report screen. The constructor stores the request settings and calls
 * onCreate, which shows the progress indicator and then hands the settings and this presenter to
 * the interactor. Replies come back as the vehicle list, a speed report, vehicle drop-down data or
 * an error, and each is passed to the matching view method. Only the vehicle-list and speed-report
 * paths hide the indicator.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.OverSpeedReportListContract;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.SpeedReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class OverSpeedReportListPresenterImpl implements OverSpeedReportListContract.OverSpeedReportListPresenter {

    private OverSpeedReportListContract.OverSpeedReportListView overSpeedReportListView;
    private OverSpeedReportListContract.OverSpeedReportListInteractor overSpeedReportListInteractor;
    private Context context;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public OverSpeedReportListPresenterImpl(Context context, OverSpeedReportListContract.OverSpeedReportListView overSpeedReportListView, OverSpeedReportListContract.OverSpeedReportListInteractor overSpeedReportListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.overSpeedReportListView = overSpeedReportListView;
        this.overSpeedReportListInteractor = overSpeedReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Needs every field set first: onCreate calls the view and sends map, url and serviceCode,
        // so calling it earlier would dereference a null view.
        onCreate();
    }

    @Override
    public void onCreate() {
        // Shown before the request is sent, so the indicator is up while the reply is awaited.
        overSpeedReportListView.showProgress();
        overSpeedReportListInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void setVehicles(AllVehicles allVehicles) {
        // Hidden before the data is handed over; the same pairing appears in processSpeedReport.
        overSpeedReportListView.hideProgress();
        overSpeedReportListView.setVehicles(allVehicles);
    }

    @Override
    public void processSpeedReport(SpeedReport speedReport) {
        overSpeedReportListView.hideProgress();
        overSpeedReportListView.setSpeedReport(speedReport);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        // Unlike most presenters here, the view is told first and the shared ShowVolleyError
        // handling runs second.
        overSpeedReportListView.showError(serviceCode,error);
        ShowVolleyError.getInstance().processForError(context,error);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        // Leaves the progress indicator untouched.
        overSpeedReportListView.showVehicleDropDownData(vehicleDropDownData);
    }
}
