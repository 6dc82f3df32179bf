/*
 * Sends POST requests for the trip-plan comparison screen and turns each JSON reply into a model
 * object for its presenter. volleyHandler records the presenter and builds a VolleyRequester with
 * this object as the completion listener, so replies return through onTaskCompleted and failures
 * through onError. The service code carried back with each reply selects the target class:
 * followed route, planned routes, trip stop details or alert trip dates. Every volleyHandler call
 * overwrites the presenter field, so replies go to the presenter passed most recently.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_FOLLOWED_ROUTE;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_ROUTE;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRIP_DATE_DETAILS_FOR_ALERTS;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRIP_STOP_DETAILS;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.CompareTripPlanRoutesActivityContract;
import rallalor.com.vts.model.RoutePlans;
import rallalor.com.vts.model.TripDateDetailsForAlerts;
import rallalor.com.vts.model.assigned_vehicle_stoppage_details.AssignedVehilceStoppagesDetails;
import rallalor.com.vts.model.assigned_vehicle_stoppage_details.StopData;
import rallalor.com.vts.model.followed_route.FollowedRoute;
import rallalor.com.vts.utils.VolleyRequester;

public class CompareTripPlanRoutesActivityInteractorImpl implements CompareTripPlanRoutesActivityContract.CompareTripPlanRoutesActivityInteractor, AsyncTaskCompleteListener {
    private Context context;
    private VolleyRequester volleyRequester;
    private CompareTripPlanRoutesActivityContract.CompareTripPlanRoutesActivityPresenter compareTripPlanRoutesActivityPresenter;
    private HashMap<String, String> map;

    private String url;

    private int serviceCode;
    /**
     * Must run before any reply can arrive, because both callbacks dereference the presenter set
     * here. The request is started by constructing the VolleyRequester with POST, the url, the map
     * as parameters and this object as listener; this class makes no later call on it.
     */
    @Override
    public void volleyHandler(Context mContext, CompareTripPlanRoutesActivityContract.CompareTripPlanRoutesActivityPresenter compareTripPlanRoutesActivityPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = mContext;
        this.compareTripPlanRoutesActivityPresenter = compareTripPlanRoutesActivityPresenter;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        volleyRequester = new VolleyRequester(mContext, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context mContext) {
        Gson gson = new Gson();
        // The service code echoed back by the requester, not the stored field, decides the branch;
        // any code not listed is dropped with no presenter call.
        switch (serviceCode) {
            case GET_FOLLOWED_ROUTE:
                FollowedRoute followedRoute = gson.fromJson(response, FollowedRoute.class);
                compareTripPlanRoutesActivityPresenter.processFollowedRoute(followedRoute);
                break;
            case GET_ROUTE:
                RoutePlans routePlans = gson.fromJson(response,RoutePlans.class);
                compareTripPlanRoutesActivityPresenter.processRoutePlans(routePlans);
                break;
            case GET_TRIP_STOP_DETAILS:
                AssignedVehilceStoppagesDetails details = gson.fromJson(response,AssignedVehilceStoppagesDetails.class);
                // Only the stop list is forwarded, not its wrapper. Gson returns null for an empty
                // body, and this dereference would then throw before the presenter is reached.
                List<StopData> data = details.getData();
                compareTripPlanRoutesActivityPresenter.processStopsData(data);
                break;
            // This is the last case, so having no break here behaves the same as breaking.
            case GET_TRIP_DATE_DETAILS_FOR_ALERTS:
                TripDateDetailsForAlerts tripDateDetailsForAlerts = gson.fromJson(response, TripDateDetailsForAlerts.class);
                compareTripPlanRoutesActivityPresenter.processTripDateDetailsForAlerts(tripDateDetailsForAlerts);
        }

    }

    /**
     * The error is not inspected here; the code and the VolleyError go straight to the presenter,
     * which decides how the failure shows on screen.
     */
    @Override
    public void onError(int serviceCode, VolleyError error) {
        compareTripPlanRoutesActivityPresenter.processError(serviceCode, error);
    }
}
