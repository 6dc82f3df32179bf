/*
 * Declares the view, presenter and interactor roles for showing parking data. The interactor's
 * volleyHandler takes the presenter, which receives either a Parking through processParkingData or
 * an int with a VolleyError through processError. The view mirrors both.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.Parking;

public interface ShowParkingContract {

    public interface ShowParkingView{

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void showParkingData(Parking parking);

    }

    public interface ShowParkingPresenter{

        void onCreate();

        void processParkingData(Parking parking);

        void processError(int action, VolleyError error);

    }

    public interface ShowParkingInteractor{

        void volleyHandler(Context context, ShowParkingPresenter showParkingPresenter, HashMap<String, String> params, String url, int action);

    }
}
