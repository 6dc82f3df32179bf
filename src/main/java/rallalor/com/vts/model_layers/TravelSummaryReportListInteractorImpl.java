/*
 * Fetches travel summary reports and vehicle drop-down entries by POST and gives each parsed reply
 * to the presenter. volleyHandler first records the context, presenter, parameters, URL and
 * service code, then builds the VolleyRequester from the stored URL with this object as listener.
 * onTaskCompleted parses by the service code delivered with the reply, and onError hands the error
 * to the presenter.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRAVEL_SUMMARY;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.TravelSummaryReportListContract;
import rallalor.com.vts.model.TravelSummaryReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class TravelSummaryReportListInteractorImpl implements TravelSummaryReportListContract.TravelSummaryReportListInteractor, AsyncTaskCompleteListener {

    private Context context;
    /**
     * These describe the latest request only; each volleyHandler call overwrites them.
     */
    private String url;
    private int serviceCode;
    private HashMap<String, String> map;
    private VolleyRequester volleyRequester;
    private TravelSummaryReportListContract.TravelSummaryReportListPresenter travelSummaryReportListPresenter;


    @Override
    public void volleyHandler(Context context, TravelSummaryReportListContract.TravelSummaryReportListPresenter travelSummaryReportListPresenter, HashMap<String, String> map, String urlTripHistory, int SERVICE_CODE) {

        this.context = context;
        this.travelSummaryReportListPresenter = travelSummaryReportListPresenter;
        this.map = map;
        this.url = urlTripHistory;
        this.serviceCode = SERVICE_CODE;
        // The URL comes from the field set just above, which at this point equals urlTripHistory.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, SERVICE_CODE);

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // GET_TRAVEL_SUMMARY replies become TravelSummaryReport and GET_VEHICLE_DROP_DOWN_LIST
        // replies become VehicleDropDownData; other codes are ignored. A reply that is not valid
        // JSON for the class makes fromJson throw JsonSyntaxException, so the presenter is not
        // called.
        switch (serviceCode) {
            case GET_TRAVEL_SUMMARY:
                TravelSummaryReport travelSummaryReport = gson.fromJson(response, TravelSummaryReport.class);
                travelSummaryReportListPresenter.processTravelSummaryReport(travelSummaryReport);
                break;
            case GET_VEHICLE_DROP_DOWN_LIST:
                VehicleDropDownData vehicleDropDownData = gson.fromJson(response, VehicleDropDownData.class);
                travelSummaryReportListPresenter.processVehicleDropDownData(vehicleDropDownData);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        travelSummaryReportListPresenter.processError(this.serviceCode, error);
    }
}
