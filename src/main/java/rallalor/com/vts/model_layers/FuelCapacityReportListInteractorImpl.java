/*
 * Requests the fuel capacity report by POST and hands the decoded FuelCapacityReport to the
 * presenter. The presenter passed to volleyHandler receives both the result and any error. A later
 * volleyHandler call replaces it for every callback that arrives after that.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_FUEL_CAPACITY;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.FuelCapacityReportListContract;
import rallalor.com.vts.model.FuelCapacityReport;
import rallalor.com.vts.utils.VolleyRequester;

public class FuelCapacityReportListInteractorImpl implements FuelCapacityReportListContract.FuelCapacityReportListInteractor, AsyncTaskCompleteListener {

    private Context context;
    private VolleyRequester volleyRequester;
    private FuelCapacityReportListContract.FuelCapacityReportListPresenter fuelCapacityReportListPresenter;

    @Override
    public void volleyHandler(Context context, FuelCapacityReportListContract.FuelCapacityReportListPresenter fuelCapacityReportListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.fuelCapacityReportListPresenter = fuelCapacityReportListPresenter;
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String responseObj, int serviceCode, Context context) {
        Gson gson = new Gson();
        // Only GET_FUEL_CAPACITY is decoded; other codes fall through with no presenter call, and
        // a malformed body makes Gson throw out of this callback.
        if (serviceCode == GET_FUEL_CAPACITY) {
            FuelCapacityReport fuelCapacityReport = gson.fromJson(responseObj, FuelCapacityReport.class);
            fuelCapacityReportListPresenter.processFuelCapacityReport(fuelCapacityReport);
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Unlike successes, errors are forwarded for every code, using the code the callback
        // received.
        fuelCapacityReportListPresenter.processError(serviceCode, error);
    }

}
