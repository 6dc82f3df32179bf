/*
 * Sends POST requests for moving-vehicle locations and idle or not-sending vehicle counts, then
 * turns each JSON reply into a model for the presenter. volleyHandler stores the presenter and
 * builds a VolleyRequester with this object as its listener. Replies come back through
 * onTaskCompleted, which picks the model class by service code, or through onError, which forwards
 * the failure unchanged. The presenter field is shared state: a later volleyHandler call replaces
 * it, so replies still pending from earlier requests reach the newest presenter.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_LOCATION;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_MOVING_LOCATION;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_COUNT;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.MovingIdleVehicleListContract;
import rallalor.com.vts.model.IdleAndNotSendingVehicles;
import rallalor.com.vts.model.MovingVehicle;
import rallalor.com.vts.utils.VolleyRequester;

public class MovingIdleVehicleListInteractorImpl implements MovingIdleVehicleListContract.MovingIdleVehicleListInteractor,AsyncTaskCompleteListener {

    private VolleyRequester volleyRequester;
    private MovingIdleVehicleListContract.MovingIdleVehicleListPresenter movingIdleVehicleListPresenter;
    private Context mContext;

    @Override
    public void volleyHandler(Context context, MovingIdleVehicleListContract.MovingIdleVehicleListPresenter movingIdleVehicleListPresenter, HashMap<String, String> loginMap, String urlGetAllVehicles, int serviceCode) {
        // The request is always POST, whatever the service code. loginMap is handed to
        // VolleyRequester unchanged, and serviceCode goes with the request so the callback can
        // tell which reply it is.
        volleyRequester = new VolleyRequester(context,Request.Method.POST,urlGetAllVehicles, this, loginMap,serviceCode);
        this.movingIdleVehicleListPresenter = movingIdleVehicleListPresenter;
        this.mContext = context;
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        // Progress is hidden before the switch, so it happens for every reply. That includes codes
        // the switch ignores and replies whose JSON then fails to parse.
        movingIdleVehicleListPresenter.hideProgress();
        // GET_LOCATION and GET_MOVING_LOCATION both parse into MovingVehicle but go to different
        // presenter methods: one fills the list and one updates the map. Any other code is
        // dropped.
        switch (serviceCode) {
            case GET_LOCATION:
                MovingVehicle vehicle = new Gson().fromJson(response, MovingVehicle.class);
                movingIdleVehicleListPresenter.setMovingVehicleList(vehicle);
                break;
            case GET_MOVING_LOCATION:
                MovingVehicle vehicleModel = new Gson().fromJson(response, MovingVehicle.class);
                movingIdleVehicleListPresenter.setMovingVehicleOnMap(vehicleModel);
                break;
            case GET_VEHICLE_COUNT:
                IdleAndNotSendingVehicles idleAndNotSendingVehicles = new Gson().fromJson(response, IdleAndNotSendingVehicles.class);
                movingIdleVehicleListPresenter.setIdleAndNotSendingVehicles(idleAndNotSendingVehicles);
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // The error is not handled here; the presenter gets the service code so it can tell which
        // request failed.
        movingIdleVehicleListPresenter.processError(serviceCode,error);
    }
}
