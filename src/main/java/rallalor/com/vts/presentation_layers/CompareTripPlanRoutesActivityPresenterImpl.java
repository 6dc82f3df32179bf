/*
 * Presenter for the screen that compares a planned trip route with the route actually followed.
 * Construction fires a single request through the interactor, chosen by serviceCode. The
 * interactor then calls back with route plans, stop data, the followed route, or trip dates for
 * alerts, and each result goes to one matching view method. Errors go through the shared
 * ShowVolleyError handler.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.interfaces.CompareTripPlanRoutesActivityContract;
import rallalor.com.vts.model.RoutePlans;
import rallalor.com.vts.model.TripDateDetailsForAlerts;
import rallalor.com.vts.model.assigned_vehicle_stoppage_details.StopData;
import rallalor.com.vts.model.followed_route.FollowedRoute;
import rallalor.com.vts.utils.ShowVolleyError;

public class CompareTripPlanRoutesActivityPresenterImpl implements CompareTripPlanRoutesActivityContract.CompareTripPlanRoutesActivityPresenter {

    private CompareTripPlanRoutesActivityContract.CompareTripPlanRoutesActivityView compareTripPlanRoutesActivityView;
    private CompareTripPlanRoutesActivityContract.CompareTripPlanRoutesActivityInteractor compareTripPlanRoutesActivityInteractor;
    private Context mContext;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public CompareTripPlanRoutesActivityPresenterImpl(Context context, CompareTripPlanRoutesActivityContract.CompareTripPlanRoutesActivityView compareTripPlanRoutesActivityView, CompareTripPlanRoutesActivityContract.CompareTripPlanRoutesActivityInteractor compareTripPlanRoutesActivityInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.mContext = context;
        this.compareTripPlanRoutesActivityView = compareTripPlanRoutesActivityView;
        this.compareTripPlanRoutesActivityInteractor = compareTripPlanRoutesActivityInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Called only after all fields are set, because onCreate hands them and this presenter to
        // the interactor.
        onCreate();
    }

    @Override
    public void onCreate() {
        compareTripPlanRoutesActivityInteractor.volleyHandler(mContext,this,map,url,serviceCode);
    }

    @Override
    public void processError(int serviceCode, VolleyError volleyError) {
        ShowVolleyError.getInstance().processForError(mContext, volleyError);
    }

    @Override
    public void processRoutePlans(RoutePlans routePlans) {
        // Each of the four result methods forwards its data unchanged. Which one runs depends on
        // the service code the interactor received at construction.
        compareTripPlanRoutesActivityView.showRoute(routePlans);
    }

    @Override
    public void processStopsData(List<StopData> stopsData) {
        // The stop list is passed as received. It may be empty, and the view must cope with no
        // stops.
        compareTripPlanRoutesActivityView.showStopData(stopsData);
    }

    @Override
    public void processFollowedRoute(FollowedRoute followedRoute) {
        // The followed route goes to showFollowedRoute unchanged. The view receives it through a
        // separate call from the route plans, so the presenter does no comparison itself.
        compareTripPlanRoutesActivityView.showFollowedRoute(followedRoute);
    }

    @Override
    public void processTripDateDetailsForAlerts(TripDateDetailsForAlerts tripDateDetailsForAlerts) {
        // The alert trip dates are forwarded unchanged to the view through their own method.
        compareTripPlanRoutesActivityView.showTripDateDetailsForAlerts(tripDateDetailsForAlerts);
    }


}
