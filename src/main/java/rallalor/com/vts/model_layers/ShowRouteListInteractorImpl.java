/*
 * Fetches route plans by POST and passes the parsed RoutePlans to the presenter, or the Volley
 * error if the call fails. volleyHandler stores the presenter before creating the VolleyRequester
 * with this object as listener, so replies can be routed as soon as they arrive.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_ROUTE;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.ShowRouteListContract;
import rallalor.com.vts.model.RoutePlans;
import rallalor.com.vts.utils.VolleyRequester;

public class ShowRouteListInteractorImpl implements ShowRouteListContract.ShowRouteListInteractor, AsyncTaskCompleteListener {


    private Context context;
    private ShowRouteListContract.ShowRouteListPresenter showRouteListPresenter;
    private VolleyRequester volleyRequester;

    @Override
    public void volleyHandler(Context context, ShowRouteListContract.ShowRouteListPresenter showRouteListPresenter, HashMap<String, String> map, String urlGetAllRoutes, int SERVICE_CODE) {

        this.context=context;
        this.showRouteListPresenter=showRouteListPresenter;
        volleyRequester=new VolleyRequester(context,Request.Method.POST,urlGetAllRoutes,this,map,SERVICE_CODE);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson=new Gson();
        // Only GET_ROUTE replies are parsed; other codes hit the empty default branch and are
        // ignored. Invalid JSON makes fromJson throw JsonSyntaxException before processRoutePlans
        // runs.
        switch (serviceCode){
            case GET_ROUTE:
                RoutePlans allRoutes=gson.fromJson(response, RoutePlans.class);
                showRouteListPresenter.processRoutePlans(allRoutes);

                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // The failure path ends in the same presenter as the success path, and that presenter owns
        // all user-facing handling.
        showRouteListPresenter.processError(serviceCode, error);
    }
}
