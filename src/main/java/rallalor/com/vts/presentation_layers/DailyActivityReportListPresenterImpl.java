/*
 * Starts the daily activity report request on construction and forwards each kind of response to
 * the view. The constructor copies the context, view, interactor, parameter map, URL and service
 * code into fields and then calls onCreate, which passes them and this presenter to the
 * interactor's volleyHandler. Three callbacks relay results: activity report data, vehicle
 * drop-down data and errors. The presenter keeps no state beyond the values it was built with.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.DailyActivityReportListContract;
import rallalor.com.vts.model.DailyActivityReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class DailyActivityReportListPresenterImpl implements DailyActivityReportListContract.DailyActivityReportListPresenter {

    private DailyActivityReportListContract.DailyActivityReportListView dailyActivityReportListView;
    private DailyActivityReportListContract.DailyActivityReportListInteractor dailyActivityReportListInteractor;
    private Context context;
    private HashMap<String,String> map;
    private String url;
    /**
     * Passed to volleyHandler unchanged; the presenter never reads the service code itself.
     */
    private int serviceCode;

    public DailyActivityReportListPresenterImpl(Context context,
                                                DailyActivityReportListContract.DailyActivityReportListView dailyActivityReportListView,
                                                DailyActivityReportListContract.DailyActivityReportListInteractor dailyActivityReportListInteractor,
                                                HashMap<String,String> map,
                                                String url,int serviceCode) {
        this.context = context;
        this.dailyActivityReportListView = dailyActivityReportListView;
        this.dailyActivityReportListInteractor = dailyActivityReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Called last so that every field read by onCreate is already set.
        onCreate();
    }

    @Override
    public void onCreate() {
        dailyActivityReportListInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processDailyActivityReportData(DailyActivityReport dailyActivityReport) {
        dailyActivityReportListView.setDailyActivityReportData(dailyActivityReport);
    }

    @Override
    public void processError(int error, VolleyError errorMsg) {
        // The error goes to the shared ShowVolleyError instance with the stored context first,
        // then to the view with the same code and error.
        ShowVolleyError.getInstance().processForError(context,errorMsg);
        dailyActivityReportListView.showError(error,errorMsg);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
    dailyActivityReportListView.showVehicleDropDownData(vehicleDropDownData);
    }
}
