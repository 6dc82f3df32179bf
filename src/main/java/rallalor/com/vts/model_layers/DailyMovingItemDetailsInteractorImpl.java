/*
 * Fetches one day's vehicle location data for the moving-item details screen with a POST request
 * and passes the parsed DailyVehicleLocation to its presenter. volleyHandler sets the presenter
 * and starts the request with this object as listener; onTaskCompleted handles only GET_MAP_DATA,
 * and onError forwards failures.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_MAP_DATA;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.DailyMovingItemDetailsContract;
import rallalor.com.vts.model.DailyVehicleLocation;
import rallalor.com.vts.utils.VolleyRequester;

public class DailyMovingItemDetailsInteractorImpl implements DailyMovingItemDetailsContract.DailyMovingItemDetailsInteractor, AsyncTaskCompleteListener {

    private VolleyRequester volleyRequester;
    private DailyMovingItemDetailsContract.DailyMovingItemDetailsPresenter dailyMovingItemDetailsPresenter;
    private Context context;

    @Override
    public void volleyHandler(Context context, DailyMovingItemDetailsContract.DailyMovingItemDetailsPresenter dailyMovingItemDetailsPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.dailyMovingItemDetailsPresenter = dailyMovingItemDetailsPresenter;
        // The presenter field is set on the line above so it is ready when a reply is delivered to
        // this listener.
        volleyRequester = new VolleyRequester(context, Request.Method.POST,url, this,map,serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // GET_MAP_DATA is the only code handled; a reply tagged with any other code produces no
        // presenter call.
        switch (serviceCode){
            case GET_MAP_DATA:
                // Gson maps the JSON fields onto DailyVehicleLocation; malformed JSON throws from
                // here, and that exception does not reach onError.
                DailyVehicleLocation dailyVehicleLocation = gson.fromJson(response,DailyVehicleLocation.class);
                dailyMovingItemDetailsPresenter.processDailyLocationData(dailyVehicleLocation);
                break;
        }

    }

    /**
     * The presenter decides what the user sees; this method only passes the code and the
     * VolleyError along.
     */
    @Override
    public void onError(int serviceCode, VolleyError error) {
        dailyMovingItemDetailsPresenter.processError(serviceCode,error);
    }
}
