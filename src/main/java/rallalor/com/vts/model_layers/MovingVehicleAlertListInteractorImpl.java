/*
 * Requests all trip alerts by POST and hands either the parsed MovingVehicleAllAlerts reply or any
 * Volley error to the presenter stored by volleyHandler. volleyHandler must set the presenter
 * field before any reply arrives, because both callbacks dereference it.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.VIEW_ALL_TRIP_ALERTS;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.MovingVehicleAlertsContract;
import rallalor.com.vts.model.MovingVehicleAllAlerts;
import rallalor.com.vts.utils.VolleyRequester;

public class MovingVehicleAlertListInteractorImpl implements MovingVehicleAlertsContract.MovingVehicleAlertsListInteractor, AsyncTaskCompleteListener {

    private Context context;
    private VolleyRequester volleyRequester;
    private MovingVehicleAlertsContract.MovingVehicleAlertsListPresenter movingVehicleAlertsListPresenter;

    @Override
    public void volleyHandler(Context context, MovingVehicleAlertsContract.MovingVehicleAlertsListPresenter movingVehicleAlertsListPresenter, HashMap<String, String> map, String urlAlert, int serviceCode) {
        // The URL, parameter map and service code go to VolleyRequester unchanged, with this
        // object as listener for the reply.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, urlAlert, this, map, serviceCode);
        this.context = context;
        this.movingVehicleAlertsListPresenter = movingVehicleAlertsListPresenter;
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // Only VIEW_ALL_TRIP_ALERTS is handled. With no default branch, any other code falls out
        // of the switch and the reply is discarded. Malformed JSON makes fromJson throw
        // JsonSyntaxException before the presenter is called.
        switch (serviceCode) {
            case VIEW_ALL_TRIP_ALERTS:
                MovingVehicleAllAlerts allAlerts = gson.fromJson(response, MovingVehicleAllAlerts.class);
                movingVehicleAlertsListPresenter.processMovingVehicleAlertsContract(allAlerts);
                break;
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        movingVehicleAlertsListPresenter.processError(serviceCode,error);
    }

}
