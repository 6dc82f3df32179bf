/*
 * Requests parking lot data with a single service call and gives the parsed Parking model to the
 * presenter. volleyHandler saves the context, presenter, map, URL and service code in fields, then
 * builds the VolleyRequester with this object as listener. onTaskCompleted parses only
 * GET_PARKING_LOT replies, and onError hands the error to the presenter.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_PARKING_LOT;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.ShowParkingContract;
import rallalor.com.vts.model.Parking;
import rallalor.com.vts.utils.VolleyRequester;

public class ShowParkingInteractorImpl implements ShowParkingContract.ShowParkingInteractor, AsyncTaskCompleteListener {

    private Context context;
    private VolleyRequester volleyRequester;
    private ShowParkingContract.ShowParkingPresenter showParkingPresenter;
    /**
     * These are set on each volleyHandler call, so they hold the values of the most recent
     * request.
     */
    private String url;
    private int serviceCode;
    private HashMap<String, String> map;

    @Override
    public void volleyHandler(Context context, ShowParkingContract.ShowParkingPresenter showParkingPresenter, HashMap<String, String> map, String showParkingUrl, int serviceCode) {
        this.context = context;
        this.showParkingPresenter = showParkingPresenter;
        this.map = map;
        this.url = showParkingUrl;
        this.serviceCode = serviceCode;
        // All fields are assigned before the requester is built, so the presenter is in place for
        // any callback.
        volleyRequester = new VolleyRequester(context, 1, showParkingUrl, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // Replies with any other service code are dropped without notifying the presenter. Invalid
        // JSON makes fromJson throw JsonSyntaxException before processParkingData runs.
        switch (serviceCode) {
            case GET_PARKING_LOT:
                Parking parking = gson.fromJson(response, Parking.class);
                showParkingPresenter.processParkingData(parking);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        showParkingPresenter.processError(this.serviceCode, error);
    }
}
