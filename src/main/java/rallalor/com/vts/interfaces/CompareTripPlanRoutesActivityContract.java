/*
 * Model-view-presenter roles for comparing a trip plan with the route taken. The interactor
 * receives the parameters, URL, request type and presenter. The view and presenter each handle
 * four results, the followed route, the trip date details for alerts, the route plans and the stop
 * data, plus an error carrying its request type.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.model.RoutePlans;
import rallalor.com.vts.model.TripDateDetailsForAlerts;
import rallalor.com.vts.model.assigned_vehicle_stoppage_details.StopData;
import rallalor.com.vts.model.followed_route.FollowedRoute;

/**
 * CompareTripPlanRoutesActivityContract Interaction
 */
public interface CompareTripPlanRoutesActivityContract {
    interface CompareTripPlanRoutesActivityInteractor {
        void volleyHandler(Context context, CompareTripPlanRoutesActivityPresenter presenter, HashMap<String,
                String> address_params, String address_url, int requestType);
    }

    interface CompareTripPlanRoutesActivityView {
        void showProgress();

        void hideProgress();

        void showFollowedRoute(FollowedRoute model);
        
        void showTripDateDetailsForAlerts(TripDateDetailsForAlerts model);

        void showRoute(RoutePlans model);

        /**
         * Stops arrive as a plain list of StopData, and processStopsData takes the same list.
         */
        void showStopData(List<StopData> model);

        void showError(int requestType, VolleyError error);
    }

    interface CompareTripPlanRoutesActivityPresenter {
        void onCreate();

        void processFollowedRoute(FollowedRoute model);

        void processTripDateDetailsForAlerts(TripDateDetailsForAlerts model);

        void processRoutePlans(RoutePlans model);

        void processStopsData(List<StopData> model);

        void processError(int requestType, VolleyError error);
    }
}
