/*
 * Declares the view, presenter and interactor roles for listing route plans. A RoutePlans result
 * goes to the presenter's processRoutePlans and the view's showRoutePlans, and failures pass as an
 * int with a VolleyError. volleyHandler receives the presenter to report back to.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.RoutePlans;

public interface ShowRouteListContract {

    public interface ShowRouteListView{
        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void showRoutePlans(RoutePlans routePlans);
    }

    public interface ShowRouteListPresenter{

        void onCreate();

        void processRoutePlans(RoutePlans routePlans);

        void processError(int action, VolleyError error);
    }

    public interface ShowRouteListInteractor{

        void volleyHandler(Context context, ShowRouteListPresenter showRouteListPresenter, HashMap<String, String> params, String url, int action);
    }
}
