/*
 * Presenter for the fleet utilization report screen. Building it immediately starts the request:
 * the stored context, parameter map, URL and service code go to the interactor, with this
 * presenter as the callback target. The interactor reports back through the process methods. Each
 * one forwards the parsed model unchanged to the view. Errors are shown through the shared
 * ShowVolleyError singleton before the view receives them.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.FleetUtilReportListContract;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationReport;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationReportsV2;
import rallalor.com.vts.utils.ShowVolleyError;

public class FleetUtilReportListPresenterImpl implements FleetUtilReportListContract.FleetUtilReportListPresenter {
    private Context context;
    private FleetUtilReportListContract.FleetUtiliReportListView fleetUtiliReportListView;
    private FleetUtilReportListContract.FleetUtilReportListInteractor fleetUtilReportListInteractor;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public FleetUtilReportListPresenterImpl(Context context, FleetUtilReportListContract.FleetUtiliReportListView fleetUtiliReportListView, FleetUtilReportListContract.FleetUtilReportListInteractor fleetUtilReportListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.fleetUtiliReportListView = fleetUtiliReportListView;
        this.fleetUtilReportListInteractor = fleetUtilReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // This call must stay after every assignment, because onCreate reads map, url and
        // serviceCode. Moved earlier, it would pass nulls and a zero service code to the
        // interactor.
        onCreate();
    }

    @Override
    public void onCreate() {
        fleetUtilReportListInteractor.volleyHandler(context, this,map,url,serviceCode);
    }

    @Override
    public void processFleetUtilReport(FleetUtilizationReport fleetUtilizationReport) {
        fleetUtiliReportListView.setFleetUtilReportList(fleetUtilizationReport);
    }

    /**
     * This is kept apart from processFleetUtilReport so each response model reaches its own view
     * setter. No conversion between the two report shapes happens here.
     */
    @Override
    public void processFleetUtilReportV2(FleetUtilizationReportsV2 fleetUtilizationReportsV2) {
        fleetUtiliReportListView.setFleetUtilReportV2List(fleetUtilizationReportsV2);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        // The generic error display runs first, then the view's own handler, and both get the same
        // error object and service code.
        ShowVolleyError.getInstance().processForError(context,error);
        fleetUtiliReportListView.showError(serviceCode,error);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        fleetUtiliReportListView.showVehicleDropDownData(vehicleDropDownData);
    }
}
