/*
 * Presenter for the fuel capacity report. Construction immediately triggers the request through
 * the interactor using the stored context, parameters, URL and service code. A result comes back
 * either as a FuelCapacityReport, passed straight to the view, or as a VolleyError, shown through
 * ShowVolleyError and then given to the view. All fields are final, so one instance serves a
 * single request configuration.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.FuelCapacityReportListContract;
import rallalor.com.vts.model.FuelCapacityReport;
import rallalor.com.vts.model_layers.FuelCapacityReportListInteractorImpl;
import rallalor.com.vts.utils.ShowVolleyError;

public class FuelCapacityReportListPresenterImpl implements FuelCapacityReportListContract.FuelCapacityReportListPresenter {
    private final Context context;
    private final FuelCapacityReportListContract.FuelCapacityReportListView fuelCapacityReportListView;
    /**
     * This field is typed as the concrete FuelCapacityReportListInteractorImpl instead of a
     * contract interface. Another interactor cannot be supplied without changing this type and the
     * constructor.
     */
    private final FuelCapacityReportListInteractorImpl fuelCapacityReportListInteractor;
    private final HashMap<String, String> map;
    private final String url;
    private final int serviceCode;


    public FuelCapacityReportListPresenterImpl(Context context, FuelCapacityReportListContract.FuelCapacityReportListView fuelCapacityReportListView, FuelCapacityReportListInteractorImpl fuelCapacityReportListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.fuelCapacityReportListView = fuelCapacityReportListView;
        this.fuelCapacityReportListInteractor = fuelCapacityReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        //calling on create
        onCreate();
    }

    @Override
    public void onCreate() {
        // This presenter is passed as the callback, so the interactor can deliver its result to
        // processFuelCapacityReport or processError.
        fuelCapacityReportListInteractor.volleyHandler(context, this, map, url, serviceCode);
    }

    @Override
    public void processFuelCapacityReport(FuelCapacityReport fuelCapacityReport) {
        fuelCapacityReportListView.showFuelCapacityReport(fuelCapacityReport);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        // The shared error display runs before the view's handler, so both react to the same
        // failure.
        ShowVolleyError.getInstance().processForError(context, error);
        fuelCapacityReportListView.showError(serviceCode, error);
    }
}
