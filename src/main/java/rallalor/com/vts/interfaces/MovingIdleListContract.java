/*
 * Declares the view, presenter and interactor roles for a screen listing idle, not-sending and
 * moving vehicles. The same MovingVehicle result has two separate targets, setMovingVehicleListRv
 * and setMovingVehicleOnMap, so one response type can drive a list and a map independently. The
 * presenter and view use identical setter names, which lets a presenter forward each result
 * directly.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.IdleAndNotSendingVehicles;
import rallalor.com.vts.model.MovingVehicle;

public interface MovingIdleListContract {

    public interface MovingIdleListView {

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void setIdleAndNotSendingVehicles(IdleAndNotSendingVehicles idleAndNotSendingVehicles);

        void setMovingVehicleListRv(MovingVehicle movingVehicle);

        void setMovingVehicleOnMap(MovingVehicle movingVehicle);

    }

    public interface MovingIdleListPresenter {

        void onCreate();

        void setIdleAndNotSendingVehicles(IdleAndNotSendingVehicles idleAndNotSendingVehicles);

        void setMovingVehicleListRv(MovingVehicle movingVehicle);

        void setMovingVehicleOnMap(MovingVehicle movingVehicle);

        void processError(int action, VolleyError error);

    }

    public interface MovingIdleListInteractor {

        void volleyHandler(Context context, MovingIdleListPresenter movingIdleListPresenter, HashMap<String, String> params, String url, int action);
    }
}
