/*
 * Interactor for the single-vehicle location request. volleyHandler stores the context and
 * presenter, then builds a POST VolleyRequester with this object as its completion listener. A
 * response with the single-vehicle service code is parsed by Gson into MovingVehiclesData and
 * given to the presenter. A response with any other code is ignored. Errors go straight to the
 * presenter.
 */
package rallalor.com.vts.presentation_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_lOCATION_FOR_SINGLE_VEHICLE;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.MovingVehicleSpeedFuelDetailContract;
import rallalor.com.vts.model.MovingVehiclesData;
import rallalor.com.vts.utils.VolleyRequester;

public class MovingSingleVehicleImpl implements MovingVehicleSpeedFuelDetailContract.MovingVehicleSpeedFuelDetailInteractor, AsyncTaskCompleteListener {
    /**
     * This field holds the requester from the latest volleyHandler call, so a later call replaces
     * it.
     */
    private VolleyRequester volleyRequester;
    private Context context;
    /**
     * This field is set only by volleyHandler, so the callbacks below depend on volleyHandler
     * having run first.
     */
    private MovingVehicleSpeedFuelDetailContract.MovingVehicleSpeedFuelDetailPresenter movingVehicleSpeedFuelDetailPresenter;

    @Override
    public void volleyHandler(Context context, MovingVehicleSpeedFuelDetailContract.MovingVehicleSpeedFuelDetailPresenter movingVehicleSpeedFuelDetailPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.movingVehicleSpeedFuelDetailPresenter = movingVehicleSpeedFuelDetailPresenter;
        // The map becomes the request parameters, and the service code identifies this request
        // when its callback arrives.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // A response whose code does not match produces no callback to the presenter at all.
        if (serviceCode == GET_lOCATION_FOR_SINGLE_VEHICLE) {
            // Gson throws JsonSyntaxException on malformed JSON, and nothing here catches it.
            MovingVehiclesData movingVehicleSpeedFuelDetail = gson.fromJson(response, MovingVehiclesData.class);
            movingVehicleSpeedFuelDetailPresenter.processMovingVehicleSpeedFuelDetailData(movingVehicleSpeedFuelDetail);
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Errors are not displayed here; the presenter decides how to show them.
        movingVehicleSpeedFuelDetailPresenter.processError(serviceCode, error);
    }
}
