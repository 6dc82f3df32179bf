/*
 * Serves the distance and time report screen with POST requests for the report or for the vehicle
 * drop-down list. volleyHandler keeps the presenter and the request details and builds a
 * VolleyRequester that calls back into this object. onTaskCompleted uses the echoed service code
 * to parse either DistanceReport or VehicleDropDownData and calls the matching presenter method;
 * onError forwards failures with the failing request's code.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DISTANCE_TIME_REPORT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.DistanceReportListContract;
import rallalor.com.vts.model.DistanceReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class DistanceReportListInteractorImpl implements DistanceReportListContract.DistanceReportListInteractor, AsyncTaskCompleteListener {

    /**
     * Overwritten on each volleyHandler call, so they describe only the latest request; the
     * callbacks do not read them.
     */
    private HashMap<String, String> map;
    private VolleyRequester volleyRequester;
    private String url;
    private int serviceCode;
    private DistanceReportListContract.DistanceReportListPresenter distanceReportListPresenter;
    private Context context;

    @Override
    public void volleyHandler(Context context, DistanceReportListContract.DistanceReportListPresenter distanceReportListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.distanceReportListPresenter = distanceReportListPresenter;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Creating the requester is what sends the request; the POST method and this listener are
        // fixed for every call.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // For example, a reply tagged GET_DISTANCE_TIME_REPORT becomes a DistanceReport for
        // processDistanceReport; an unlisted code leaves the presenter without a callback.
        switch (serviceCode) {
            case GET_DISTANCE_TIME_REPORT:
                DistanceReport distanceReport = gson.fromJson(response, DistanceReport.class);
                distanceReportListPresenter.processDistanceReport(distanceReport);
                break;
            case GET_VEHICLE_DROP_DOWN_LIST:
                // Gson returns null for an empty body, and that null is passed straight to the
                // presenter.
                VehicleDropDownData dropDownData = gson.fromJson(response, VehicleDropDownData.class);
                distanceReportListPresenter.processVehicleDropDownData(dropDownData);

        }

    }

    /**
     * The serviceCode argument is forwarded, so report and drop-down failures can be told apart.
     */
    @Override
    public void onError(int serviceCode, VolleyError error) {
        distanceReportListPresenter.processError(serviceCode, error);
    }
}
