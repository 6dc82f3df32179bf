/*
 * Fetches daily trip and halt reports for fleet utilization by POSTing through VolleyRequester and
 * decoding the JSON replies for the presenter. volleyHandler stores the presenter and registers
 * this object as the listener. onTaskCompleted picks the model class by service code, and onError
 * forwards the failure with the code it arrived with.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DAILY_HALT_REPORTS;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DAILY_TRIP_REPORTS;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.FleetUtilTripHaltContract;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationHalts;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationTrips;
import rallalor.com.vts.utils.VolleyRequester;

public class FleetUtilTripHaltInteractorImpl implements FleetUtilTripHaltContract.FleetUtilTripHaltInteractor, AsyncTaskCompleteListener {

    private Context context;
    private VolleyRequester volleyRequester;
    private FleetUtilTripHaltContract.FleetUtilTripHaltPresenter vehicleGroupPresenter;

    @Override
    public void volleyHandler(Context context, FleetUtilTripHaltContract.FleetUtilTripHaltPresenter vehicleGroupPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.vehicleGroupPresenter = vehicleGroupPresenter;
        // Passing this makes the callbacks below fire on this instance, and they dereference the
        // presenter, which is why the presenter is stored first.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String responseObj, int serviceCode, Context context) {
        Gson gson;
        // Trip replies become FleetUtilizationTrips and halt replies become FleetUtilizationHalts;
        // any other code is ignored, and a JSON syntax error from Gson is not caught here.
        switch (serviceCode) {
            case GET_DAILY_TRIP_REPORTS:
                gson = new Gson();
                FleetUtilizationTrips fleetUtilizationTripList = gson.fromJson(responseObj,FleetUtilizationTrips.class);
                vehicleGroupPresenter.setTripReportDetails(fleetUtilizationTripList);
                break;
            case GET_DAILY_HALT_REPORTS:
                gson = new Gson();
                FleetUtilizationHalts fleetUtilizationHaltsList = new Gson().fromJson(responseObj,FleetUtilizationHalts.class);
                vehicleGroupPresenter.setHaltReportDetails(fleetUtilizationHaltsList);
                break;
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Every failure is forwarded, whatever its code, using the code this callback received.
        vehicleGroupPresenter.processError(serviceCode, error);
    }

}
