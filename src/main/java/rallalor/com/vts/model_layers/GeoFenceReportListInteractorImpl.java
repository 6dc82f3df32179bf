/*
 * Fetches the geofencing report and the vehicle drop-down list by HTTP POST for its presenter.
 * volleyHandler stores the presenter, then builds a VolleyRequester listening on this object.
 * onTaskCompleted decodes the body with Gson into GeoFenceReport or VehicleDropDownData by service
 * code, and onError hands every failure to processError.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_GEOFENCING_REPORT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.GeoFenceReportListContract;
import rallalor.com.vts.model.GeoFenceReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class GeoFenceReportListInteractorImpl implements GeoFenceReportListContract.GeoFenceReportListInteractor, AsyncTaskCompleteListener {

    private Context context;
    private VolleyRequester volleyRequester;
    private GeoFenceReportListContract.GeoFenceReportListPresenter geoFenceReportListPresenter;

    @Override
    public void volleyHandler(Context context, GeoFenceReportListContract.GeoFenceReportListPresenter geoFenceReportListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.geoFenceReportListPresenter = geoFenceReportListPresenter;
        // Each call creates a fresh requester and overwrites the presenter, so replies to earlier
        // requests reach the latest presenter.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String responseObj, int serviceCode, Context context) {
        Gson gson = new Gson();
        // A code matching neither branch is dropped silently; a malformed body throws from
        // fromJson and escapes this callback.
        if (serviceCode == GET_GEOFENCING_REPORT) {
            GeoFenceReport geoFenceReport = gson.fromJson(responseObj, GeoFenceReport.class);
            geoFenceReportListPresenter.processGeoFenceReport(geoFenceReport);
        } else if (serviceCode == GET_VEHICLE_DROP_DOWN_LIST) {
            VehicleDropDownData vehicleData = gson.fromJson(responseObj, VehicleDropDownData.class);
            geoFenceReportListPresenter.processVehicleDropDownData(vehicleData);
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        geoFenceReportListPresenter.processError(serviceCode, error);
    }

}
