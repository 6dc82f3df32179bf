/*
 * Serves the fuel refill report presenter. volleyHandler builds a POST VolleyRequester with this
 * object as the listener. onTaskCompleted decodes either a FuelRefillReport or the vehicle
 * drop-down list and routes each to its own presenter method, while onError passes every failure
 * through.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_FUEL_REFILL_REPORT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.FuelRefillReportListContract;
import rallalor.com.vts.model.FuelRefillReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class FuelRefillReportListInteractorImpl implements FuelRefillReportListContract.FuelRefillReportListInteractor, AsyncTaskCompleteListener {

    private Context context;
    private VolleyRequester volleyRequester;
    private FuelRefillReportListContract.FuelRefillReportListPresenter fuelRefillReportListPresenter;

    @Override
    public void volleyHandler(Context context, FuelRefillReportListContract.FuelRefillReportListPresenter fuelRefillReportListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        // The requester is built before the presenter and context are stored, and the callbacks
        // read the presenter field, so any callback must arrive after this method returns.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
        this.context = context;
        this.fuelRefillReportListPresenter = fuelRefillReportListPresenter;
    }

    @Override
    public void onTaskCompleted(String responseObj, int serviceCode, Context context) {
        Gson gson = new Gson();
        // The two accepted codes share one Gson; any other code is ignored without telling the
        // presenter, and Gson parse errors are not caught.
        if (serviceCode == GET_FUEL_REFILL_REPORT) {
            FuelRefillReport fuelRefillReport = gson.fromJson(responseObj, FuelRefillReport.class);
            fuelRefillReportListPresenter.processFuelRefillReport(fuelRefillReport);
        } else if (serviceCode == GET_VEHICLE_DROP_DOWN_LIST) {
            VehicleDropDownData vehicleData = gson.fromJson(responseObj, VehicleDropDownData.class);
            fuelRefillReportListPresenter.processVehicleDropDownData(vehicleData);
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        fuelRefillReportListPresenter.processError(serviceCode, error);
    }

}
