/*
 * Presenter for the fuel refill report screen. The constructor stores the request inputs and
 * starts the request at once through the interactor, passing itself for callbacks. Two kinds of
 * successful data come back, the refill report and the vehicle drop-down data, and each is
 * forwarded unchanged to its own view method. Failures go to ShowVolleyError and then to the view.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.FuelRefillReportListContract;
import rallalor.com.vts.model.FuelRefillReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class FuelRefillReportListPresenterImpl implements FuelRefillReportListContract.FuelRefillReportListPresenter {
    private Context context;
    private FuelRefillReportListContract.FuelRefillReportListView fuelRefillReportListView;
    private FuelRefillReportListContract.FuelRefillReportListInteractor fuelRefillReportListInteractor;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public FuelRefillReportListPresenterImpl(Context context, FuelRefillReportListContract.FuelRefillReportListView fuelRefillReportListView, FuelRefillReportListContract.FuelRefillReportListInteractor fuelRefillReportListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.fuelRefillReportListView = fuelRefillReportListView;
        this.fuelRefillReportListInteractor = fuelRefillReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // This must remain the last statement, since onCreate reads map, url and serviceCode
        // assigned above it.
        onCreate();
    }

    @Override
    public void onCreate() {
        fuelRefillReportListInteractor.volleyHandler(context, this, map, url, serviceCode);
    }

    @Override
    public void processFuelRefillReport(FuelRefillReport fuelRefillReport) {
        fuelRefillReportListView.showFuelReport(fuelRefillReport);

    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        // The error is displayed generically first, then the view gets the same service code and
        // error.
        ShowVolleyError.getInstance().processForError(context,error);
        fuelRefillReportListView.showError(serviceCode,error);
    }

    /**
     * The drop-down data is delivered separately from the report, so the view can receive it on
     * its own.
     */
    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        fuelRefillReportListView.showVehicleDropDownData(vehicleDropDownData);
    }
}
