/*
 * Declares the view, presenter and interactor roles for a moving vehicle screen. A MovingVehicle
 * result can go two ways, to setMovingVehicleListRv or to setMovingVehicleOnMap on the view. The
 * presenter names the first of these setMovingVehicleList.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.MovingVehicle;

public interface MovingVehicleListContract {

    public interface MovingVehicleListView{

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void setMovingVehicleListRv(MovingVehicle movingVehicle);

        void setMovingVehicleOnMap(MovingVehicle movingVehicle);

    }

    public interface MovingVehicleListPresenter{

        void onCreate();

        void setMovingVehicleList(MovingVehicle movingVehicle);

        void setMovingVehicleOnMap(MovingVehicle movingVehicle);

        void processError(int action, VolleyError error);
    }

    public interface MovingVehicleListInteractor{

        /**
         * The parameter names are not part of the contract, so an implementation may rename them
         * freely.
         */
        void volleyHandler(Context applicationContext, MovingVehicleListPresenter movingVehicleeListPresenter, HashMap<String, String> params, String urlGetMovingVehicleList, int action);
    }
}
