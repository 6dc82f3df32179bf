/*
 * Loads fleet utilization data for its presenter over HTTP POST. volleyHandler keeps the presenter
 * and builds a VolleyRequester that reports back to this object, and onTaskCompleted maps each
 * service code to its Gson model. Three replies are handled: the report, the V2 report and the
 * vehicle drop-down list, each going to its own presenter method. Failures go to processError with
 * the callback's code.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_FLEET_UTIL_REPORT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_FLEET_UTIL_REPORT_V2;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.FleetUtilReportListContract;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationReport;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationReportsV2;
import rallalor.com.vts.utils.VolleyRequester;

public class FleetUtilizationReportListInteractorImpl implements FleetUtilReportListContract.FleetUtilReportListInteractor, AsyncTaskCompleteListener {

    private Context context;
    private VolleyRequester volleyRequester;
    private FleetUtilReportListContract.FleetUtilReportListPresenter fleetUtilReportListPresenter;

    @Override
    public void volleyHandler(Context context, FleetUtilReportListContract.FleetUtilReportListPresenter fleetUtilReportListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.fleetUtilReportListPresenter = fleetUtilReportListPresenter;
        // The presenter is set first because the requester gets this object as its listener, and
        // its callbacks dereference that field.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String responseObj, int serviceCode, Context context) {
        Gson gson = new Gson();
        // One Gson instance serves whichever case matches; an unlisted code is ignored, so the
        // presenter gets no callback.
        switch (serviceCode) {
            case GET_FLEET_UTIL_REPORT:
                FleetUtilizationReport fleetUtilizationReport = gson.fromJson(responseObj, FleetUtilizationReport.class);
                fleetUtilReportListPresenter.processFleetUtilReport(fleetUtilizationReport);
                break;
            // V2 replies decode into the separate FleetUtilizationReportsV2 model and reach
            // processFleetUtilReportV2, so the two report versions never share a handler.
            case GET_FLEET_UTIL_REPORT_V2:
                FleetUtilizationReportsV2 fleetUtilizationReportsV2 = gson.fromJson(responseObj, FleetUtilizationReportsV2.class);
                fleetUtilReportListPresenter.processFleetUtilReportV2(fleetUtilizationReportsV2);
                break;
            case GET_VEHICLE_DROP_DOWN_LIST:
                VehicleDropDownData vehicleDropDownData = gson.fromJson(responseObj, VehicleDropDownData.class);
                fleetUtilReportListPresenter.processVehicleDropDownData(vehicleDropDownData);
                break;
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        fleetUtilReportListPresenter.processError(serviceCode, error);
    }

}
