/*
 * Declares the interactor, presenter and view roles for idle, not-sending and moving vehicle
 * lists, close in shape to MovingIdleListContract. The volleyHandler context parameter is named
 * applicationContext. The presenter has its own hideProgress, so progress can be closed from the
 * presenter side without a result.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.IdleAndNotSendingVehicles;
import rallalor.com.vts.model.MovingVehicle;

public interface MovingIdleVehicleListContract {

    public interface MovingIdleVehicleListInteractor {

        void volleyHandler(Context applicationContext, MovingIdleVehicleListPresenter movingIdleVehicleListPresenter, HashMap<String, String> params, String url, int action);
    }

    public interface MovingIdleVehicleListPresenter {

        void onCreate();

        void setIdleAndNotSendingVehicles(IdleAndNotSendingVehicles idleAndNotSendingVehicles);

        /**
         * This is named setMovingVehicleList here but setMovingVehicleListRv on the view, so a
         * presenter cannot forward it under an identical name.
         */
        void setMovingVehicleList(MovingVehicle movingVehicle);

        void setMovingVehicleOnMap(MovingVehicle movingVehicle);

        void hideProgress();

        void processError(int action, VolleyError error);

    }

    public interface MovingIdleVehicleListView {

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void setIdleAndNotSendingVehicles(IdleAndNotSendingVehicles idleAndNotSendingVehicles);

        void setMovingVehicleListRv(MovingVehicle movingVehicle);

        void setMovingVehicleOnMap(MovingVehicle movingVehicle);

    }
}
