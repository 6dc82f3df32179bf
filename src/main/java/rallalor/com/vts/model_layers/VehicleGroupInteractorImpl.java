/*
 * Requests vehicle-group data over POST and hands the parsed reply to the group presenter.
 * volleyHandler keeps the presenter and creates a VolleyRequester with this object as the
 * listener. onTaskCompleted maps the service code to either the single-group model or the
 * all-groups model, and onError relays the code and error unchanged. volleyHandler must run before
 * any callback, since both callbacks use the stored presenter.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_ALL_VEHICLE_GROUPS;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_GROUP;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.VehicleGroupContract;
import rallalor.com.vts.model.AllVehicleGroupModel;
import rallalor.com.vts.model.VehicleGroupModel;
import rallalor.com.vts.utils.VolleyRequester;

public class VehicleGroupInteractorImpl implements VehicleGroupContract.VehicleGroupInteractor, AsyncTaskCompleteListener {

    private VehicleGroupContract.VehicleGroupPresenter vehicleGroupPresenter;
    private VolleyRequester volleyRequester;
    private Context context;

    @Override
    public void volleyHandler(Context context,VehicleGroupContract.VehicleGroupPresenter vehicleGroupPresenter,HashMap<String,String>map,String url,int serviceCode) {
        this.context = context;
        this.vehicleGroupPresenter = vehicleGroupPresenter;
        // 62: vehicle group request
        if (serviceCode == GET_GROUP){
            // GET_GROUP alone takes the constructor with the leading true argument.
            // GET_ALL_VEHICLE_GROUPS and every other code go through the shorter constructor.
            volleyRequester = new VolleyRequester(true,context,Request.Method.POST,url,this,map,serviceCode);
        } else {
            volleyRequester = new VolleyRequester(context,Request.Method.POST,url,this,map,serviceCode);
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // Codes other than these two fall through the switch and have no effect.
        switch (serviceCode) {
            case GET_GROUP:
                VehicleGroupModel vehicleGroupModel = gson.fromJson(response,VehicleGroupModel.class);
                vehicleGroupPresenter.setVehicleGroups(vehicleGroupModel);
                break;

            case GET_ALL_VEHICLE_GROUPS:
                // A second default Gson instance is built here instead of reusing the local one.
                // Default instances parse alike, so the result does not change.
                AllVehicleGroupModel allVehicleGroupModel = new Gson().fromJson(response,AllVehicleGroupModel.class);
                vehicleGroupPresenter.setAllVehicleGroups(allVehicleGroupModel);
                break;
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError volleyError) {
        vehicleGroupPresenter.processError(serviceCode,volleyError);
    }
}
