/*
 * Declares the presenter, view and interactor roles for alerts on moving vehicles. volleyHandler
 * takes the presenter, which receives a MovingVehicleAllAlerts through
 * processMovingVehicleAlertsContract or a failure through processError. The view mirrors these
 * with showMovingVehicleAlertsContract and showError, beside calls to show and hide progress.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.MovingVehicleAllAlerts;

public interface MovingVehicleAlertsContract {

    public interface MovingVehicleAlertsListPresenter{

        void onCreate();

        void processMovingVehicleAlertsContract(MovingVehicleAllAlerts movingVehicleAllAlerts);

        void processError(int action, VolleyError error);
    }

    public interface MovingVehicleAlertsListView{

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void showMovingVehicleAlertsContract(MovingVehicleAllAlerts movingVehicleAllAlerts);
    }

    public interface MovingVehicleAlertsListInteractor{

        void volleyHandler(Context context, MovingVehicleAlertsListPresenter movingVehicleAlertsListPresenter, HashMap<String, String> params, String url, int action);
    }
}
