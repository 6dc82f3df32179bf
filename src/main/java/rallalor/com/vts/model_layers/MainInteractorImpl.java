/*
 * Feeds the main presenter with vehicle data fetched by HTTP POST. volleyHandler stores the
 * presenter and builds a VolleyRequester listening on this object. onTaskCompleted decodes each
 * reply into the model for its service code (all vehicles, moving vehicles, the vehicle count or
 * parking summary counts) and calls the matching presenter method. Errors for any code go straight
 * to processError.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_All_VEHICLE_COUNT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_GROUP;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_LAT_LNG_FOR_PARKING_COUNT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_MOVING_LOCATION;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLES;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.MainContract;
import rallalor.com.vts.model.AllVehicleCount;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.MovingVehicle;
import rallalor.com.vts.model.ParkingSummaryCount;
import rallalor.com.vts.utils.VolleyRequester;

public class MainInteractorImpl implements MainContract.MainInteractor, AsyncTaskCompleteListener {

    private Context context;
    private MainContract.MainPresenter mainPresenter;
    private VolleyRequester volleyRequester;

    @Override
    public void volleyHandler(Context context, MainContract.MainPresenter mainPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.mainPresenter = mainPresenter;
        // GET_GROUP alone gets the VolleyRequester overload with the leading true flag; every
        // other code, including the four decoded below, uses the plain constructor.
        if(serviceCode == GET_GROUP){
            volleyRequester = new VolleyRequester(true, context, Request.Method.POST, url, this, map, serviceCode);
        } else {
            volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
        }
    }

    @Override
    public void onTaskCompleted(String responseObj, int serviceCode, Context context) {
        Gson gson = new Gson();
        // A code with no case here leaves the presenter uncalled on success, and a body Gson
        // cannot parse throws out of this callback.
        switch (serviceCode) {
            case GET_VEHICLES:
                AllVehicles allVehicles = gson.fromJson(responseObj, AllVehicles.class);
                mainPresenter.setAllVehicleData(allVehicles);
                break;
            case GET_MOVING_LOCATION:
                MovingVehicle movingVehicle = gson.fromJson(responseObj, MovingVehicle.class);
                mainPresenter.setMovingVehicleList(movingVehicle);
                break;
            case GET_All_VEHICLE_COUNT:
                AllVehicleCount allVehicleCount = gson.fromJson(responseObj, AllVehicleCount.class);
                mainPresenter.processAllVehicleCount(allVehicleCount);
                break;
            case GET_LAT_LNG_FOR_PARKING_COUNT:
                ParkingSummaryCount parkingSummaryCount = gson.fromJson(responseObj, ParkingSummaryCount.class);
                mainPresenter.setParkingSummryCount(parkingSummaryCount);
                break;

        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Failure is forwarded for every code, including codes onTaskCompleted has no case for.
        mainPresenter.processError(serviceCode, error);
    }

}
