/*
 * Declares the view, presenter and interactor roles for one moving vehicle's speed and fuel
 * detail. The presenter receives a MovingVehiclesData, the same type that
 * MovingVehicleItemClickListener passes on a click, and the view takes it through
 * setMovingVehicleSpeedFuelDetailData. Failures travel as an int and a VolleyError.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.MovingVehiclesData;

public interface MovingVehicleSpeedFuelDetailContract {


    public interface MovingVehicleSpeedFuelDetailView {

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void setMovingVehicleSpeedFuelDetailData(MovingVehiclesData movingVehiclesData);

    }

    public interface MovingVehicleSpeedFuelDetailPresenter {

        void onCreate();

        void processError(int action, VolleyError error);

        void processMovingVehicleSpeedFuelDetailData(MovingVehiclesData movingVehiclesData);
    }


    public interface MovingVehicleSpeedFuelDetailInteractor {

        void volleyHandler(Context context, MovingVehicleSpeedFuelDetailPresenter movingVehicleSpeedFuelDetailPresenter, HashMap<String, String> params, String url, int action);

    }

}
