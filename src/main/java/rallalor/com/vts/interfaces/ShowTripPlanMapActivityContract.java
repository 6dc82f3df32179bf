/*
 * Declares the view, presenter and interactor roles for a trip plan's route stops. volleyHandler
 * names its String map requestBody and takes the presenter. A ShowRouteStops result goes to
 * processRouteStops and then showRouteStops, and failures travel as an int with a VolleyError.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.ShowRouteStops;

public interface ShowTripPlanMapActivityContract {

    public interface ShowTripPlanMapActivityView {

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void showRouteStops(ShowRouteStops showRouteStops);
    }

    public interface ShowTripPlanMapActivityPresenter {

        void onCreate();

        void processRouteStops(ShowRouteStops showRouteStops);

        void processError(int action, VolleyError error);
    }

    public interface ShowTripPlanMapActivityInteractor {

        void volleyHandler(Context applicationContext, ShowTripPlanMapActivityPresenter showTripPlanMapActivityPresenter, HashMap<String, String> requestBody, String url, int action);
    }
}
