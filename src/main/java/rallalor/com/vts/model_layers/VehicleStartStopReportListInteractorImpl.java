/*
 * Fetches the detailed start/stop report or the vehicle drop-down list over POST and delivers the
 * Gson-parsed result to the start/stop presenter. volleyHandler records the presenter and builds a
 * VolleyRequester with the plain constructor for every service code, passing this object as the
 * listener. onTaskCompleted dispatches by service code, and onError relays the code and error. The
 * presenter must be set by volleyHandler before any callback arrives.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_STARTSTOP_DETAILED;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.VehicleStartStopReportListContract;
import rallalor.com.vts.model.StartStopReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class VehicleStartStopReportListInteractorImpl implements VehicleStartStopReportListContract.VehicleStartStopReportListInteractor, AsyncTaskCompleteListener {

    private VehicleStartStopReportListContract.VehicleStartStopReportListPresenter startStopReportListPresenter;
    private VolleyRequester volleyRequester;
    private Context context;

    @Override
    public void volleyHandler(Context context, VehicleStartStopReportListContract.VehicleStartStopReportListPresenter startStopReportListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.startStopReportListPresenter = startStopReportListPresenter;
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // Any service code other than the two cases below is ignored without notice.
        switch (serviceCode) {
            case GET_STARTSTOP_DETAILED:
                // On malformed JSON, Gson throws JsonSyntaxException, which nothing here catches.
                // An empty response string yields null, and that null is handed to the presenter
                // as it is.
                StartStopReport startStopReport = gson.fromJson(response, StartStopReport.class);
                startStopReportListPresenter.processStartStopReportData(startStopReport);
                break;
            case GET_VEHICLE_DROP_DOWN_LIST:
                VehicleDropDownData vehicleDropDownData = gson.fromJson(response, VehicleDropDownData.class);
                startStopReportListPresenter.processVehicleDropDownData(vehicleDropDownData);
                break;
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError volleyError) {
        startStopReportListPresenter.processError(serviceCode,volleyError);
    }
}
