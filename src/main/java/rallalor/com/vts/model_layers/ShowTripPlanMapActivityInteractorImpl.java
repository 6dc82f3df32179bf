/*
 * Loads the stops of a route and delivers them to the presenter as a ShowRouteStops model.
 * volleyHandler records the presenter and the request details in fields, then builds a POST
 * VolleyRequester with this object as listener. onTaskCompleted handles GET_STOPS replies, and
 * onError forwards failures along with their service code.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_STOPS;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.ShowTripPlanMapActivityContract;
import rallalor.com.vts.model.ShowRouteStops;
import rallalor.com.vts.utils.VolleyRequester;

public class ShowTripPlanMapActivityInteractorImpl implements ShowTripPlanMapActivityContract.ShowTripPlanMapActivityInteractor, AsyncTaskCompleteListener {

    private Context context;
    private ShowTripPlanMapActivityContract.ShowTripPlanMapActivityPresenter showTripPlanMapActivityPresenter;
    private VolleyRequester volleyRequester;
    /**
     * Every volleyHandler call overwrites these, so they hold the URL, service code and parameters
     * of the latest request.
     */
    private String url;
    private int serviceCode;
    private HashMap<String, String> map;

    @Override
    public void volleyHandler(Context context, ShowTripPlanMapActivityContract.ShowTripPlanMapActivityPresenter showTripPlanMapActivityPresenter, HashMap<String, String> map, String showStopsUrl, int SERVICE_CODE) {
        this.context=context;
        this.showTripPlanMapActivityPresenter=showTripPlanMapActivityPresenter;
        this.map=map;
        this.url=showStopsUrl;
        this.serviceCode=SERVICE_CODE;
        // The requester is built last, after the presenter field is set, so the presenter is set
        // before any callback can arrive.
        volleyRequester=new VolleyRequester(context,Request.Method.POST,showStopsUrl,this,map,SERVICE_CODE);

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson=new Gson();
        // Any code other than GET_STOPS is ignored, so a reply for another service produces no
        // presenter call. A malformed reply makes fromJson throw JsonSyntaxException before
        // processRouteStops.
        switch (serviceCode){
            case GET_STOPS:
                ShowRouteStops stops=gson.fromJson(response,ShowRouteStops.class);
                showTripPlanMapActivityPresenter.processRouteStops(stops);

                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int serviceCode, VolleyError error) {

        showTripPlanMapActivityPresenter.processError(serviceCode, error);

    }
}
