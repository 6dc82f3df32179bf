/*
 * Loads moving-vehicle location data by POST and routes each parsed reply to one of two presenter
 * methods. volleyHandler records the presenter and builds a VolleyRequester that reports back to
 * this object. onTaskCompleted chooses between a list update and a map update by the service code
 * that came with the request, and onError passes failures straight to the presenter.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_LOCATION;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_MOVING_LOCATION;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.MovingVehicleListContract;
import rallalor.com.vts.model.MovingVehicle;
import rallalor.com.vts.utils.VolleyRequester;

public class MovingVehicleListInteractorImpl implements MovingVehicleListContract.MovingVehicleListInteractor,AsyncTaskCompleteListener {

    private VolleyRequester volleyRequester;
    private MovingVehicleListContract.MovingVehicleListPresenter movingVehicleListPresenter;
    private Context mContext;

    @Override
    public void volleyHandler(Context context, MovingVehicleListContract.MovingVehicleListPresenter movingVehicleListPresenter, HashMap<String, String> loginMap, String urlGetAllVehicles, int serviceCode) {
        // Each call replaces the requester and presenter fields, so callbacks from older requests
        // still pending reach whichever presenter was stored last.
        volleyRequester = new VolleyRequester(context,Request.Method.POST,urlGetAllVehicles, this, loginMap,serviceCode);
        this.movingVehicleListPresenter = movingVehicleListPresenter;
        this.mContext = context;
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        // Both handled codes parse the same MovingVehicle model; the code alone decides whether
        // the presenter treats it as the full list or as a map update. Other codes are ignored.
        switch (serviceCode) {
            case GET_LOCATION:
                MovingVehicle vehicle = new Gson().fromJson(response, MovingVehicle.class);
                movingVehicleListPresenter.setMovingVehicleList(vehicle);
                break;
            case GET_MOVING_LOCATION:
                MovingVehicle vehicleModel = new Gson().fromJson(response, MovingVehicle.class);
                movingVehicleListPresenter.setMovingVehicleOnMap(vehicleModel);
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Failures are forwarded with their service code so the presenter can tell a failed list
        // load from a failed map refresh.
        movingVehicleListPresenter.processError(serviceCode,error);
    }
}
