/*
 * Fetches the assigned-vehicle list with a POST request and hands the parsed AssignedVehicles
 * model to the presenter. volleyHandler stores its inputs and starts the request with this object
 * as listener. onTaskCompleted handles only the GET_ASSIGNED_VEHICLESV2 reply, and onError
 * forwards failures.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_ASSIGNED_VEHICLESV2;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AssignedVehicleListContract;
import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.model.AssignedVehicles;
import rallalor.com.vts.utils.VolleyRequester;

public class AssignedVehicleListInteractorImpl implements AssignedVehicleListContract.AssignedVehicleListInteractor, AsyncTaskCompleteListener {

    private Context context;
    private AssignedVehicleListContract.AssignedVehicleListPresenter assignedVehicleListPresenter;
    private String url;
    private int serviceCode;
    private HashMap<String, String> map;

    @Override
    public void volleyHandler(Context context, AssignedVehicleListContract.AssignedVehicleListPresenter assignedVehicleListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.assignedVehicleListPresenter = assignedVehicleListPresenter;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // The requester is not kept in a field; replies still arrive because this object is
        // registered as its listener.
        new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        // Only GET_ASSIGNED_VEHICLESV2 is handled, and any other code returns without calling the
        // presenter.
        switch (serviceCode) {
            case GET_ASSIGNED_VEHICLESV2:
                Gson gson = new Gson();
                // Gson returns null for a null or empty response, and that null is passed to
                // processAssignedVehicles.
                AssignedVehicles assignedVehicles = gson.fromJson(response, AssignedVehicles.class);
                assignedVehicleListPresenter.processAssignedVehicles(assignedVehicles);
                break;

        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // The failure is passed on with the service code Volley reported for it.
        assignedVehicleListPresenter.processError(serviceCode, error);
    }
}
