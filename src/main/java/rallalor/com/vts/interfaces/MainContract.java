/*
 * Declares the view, presenter and interactor roles for the main vehicle screen. A single
 * volleyHandler entry point feeds four kinds of result to the presenter: AllVehicles,
 * ParkingSummaryCount, MovingVehicle and AllVehicleCount. Each has a matching view method, and
 * failures go through processError with an int and a VolleyError.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.AllVehicleCount;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.MovingVehicle;
import rallalor.com.vts.model.ParkingSummaryCount;

public interface MainContract {

    public interface MainView {

        void showProgress();

        void hideProgress();

        void showError(int code, VolleyError error);

        void setVehicleData(AllVehicles allVehicles);

        void setParkingSummryCount(ParkingSummaryCount parkingSummaryCount);

        void setMovingVehicleListDate(MovingVehicle movingVehicle);

        /**
         * The view declares both showError and processError with the same parameter types, so any
         * MainView implementation must define both.
         */
        void processError(int action, VolleyError volleyError);

        void showAllVehicleCount(AllVehicleCount allVehicleCount);
    }

    public interface MainPresenter {

        void onCreate();

        void setAllVehicleData(AllVehicles allVehicles);

        void setParkingSummryCount(ParkingSummaryCount parkingSummaryCount);

        void setMovingVehicleList(MovingVehicle movingVehicle);

        void processError(int action, VolleyError volleyError);

        void processAllVehicleCount(AllVehicleCount allVehicleCount);
    }

    public interface MainInteractor {

        void volleyHandler(Context context, MainPresenter presenter, HashMap<String, String> params, String url, int action);
    }
}
