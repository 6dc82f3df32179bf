/*
 * Requests daily fuel consumption report data when constructed and relays whatever comes back to
 * the view. The constructor saves its six arguments and ends with onCreate, which passes the
 * context, parameter map, URL, service code and this presenter to the interactor's volleyHandler.
 * The presenter is then the callback target: vehicle drop-down data, fuel consumption data and
 * errors each arrive on their own method and are forwarded one-for-one to matching view methods.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.DailyFuelConsumptionReportListContract;
import rallalor.com.vts.model.DailyFuelConsumption;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class DailyFuelConsumptionReportListPresenterImpl implements DailyFuelConsumptionReportListContract.DailyFuelConsumptionReportListPresenter {

    private DailyFuelConsumptionReportListContract.DailyFuelConsumptionReportListView dailyFuelConsumptionReportListView;
    private DailyFuelConsumptionReportListContract.DailyFuelConsumptionReportListInteractor dailyFuelConsumptionReportListInteractor;
    private Context context;
    /**
     * The map is kept by reference, so changes the caller makes to it after construction are seen
     * by any later onCreate call.
     */
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;

    public DailyFuelConsumptionReportListPresenterImpl(Context context,
                                                       DailyFuelConsumptionReportListContract.DailyFuelConsumptionReportListView dailyFuelConsumptionReportListView,
                                                       DailyFuelConsumptionReportListContract.DailyFuelConsumptionReportListInteractor dailyFuelConsumptionReportListInteractor,
                                                       HashMap<String,String> map,
                                                       String url,
                                                       int serviceCode) {
        this.context = context;
        this.dailyFuelConsumptionReportListView = dailyFuelConsumptionReportListView;
        this.dailyFuelConsumptionReportListInteractor = dailyFuelConsumptionReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // onCreate must stay after the assignments; called earlier it would hand a null context,
        // map and URL to the interactor.
        onCreate();
    }

    @Override
    public void onCreate() {
        dailyFuelConsumptionReportListInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processError(int error, VolleyError errorMsg) {
        // Reports through ShowVolleyError before notifying the view.
        ShowVolleyError.getInstance().processForError(context,errorMsg);
        dailyFuelConsumptionReportListView.showError(error,errorMsg);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
    dailyFuelConsumptionReportListView.showVehicleDropDownData(vehicleDropDownData);
    }

    @Override
    public void processDailyFuelConsumptionData(DailyFuelConsumption dailyFuelConsumption) {
    dailyFuelConsumptionReportListView.showDailyFuelConsumptionReportData(dailyFuelConsumption);
    }
}
