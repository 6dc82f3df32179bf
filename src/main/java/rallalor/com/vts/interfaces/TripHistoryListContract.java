/*
 * Declares the view, presenter and interactor roles for a trip history list chosen through a
 * vehicle drop-down. The interactor gets the presenter together with the parameters, URL type and
 * request code, and the presenter has one callback for the drop-down data, one for the history and
 * one for errors.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.TripHistory;
import rallalor.com.vts.model.VehicleDropDownData;

public interface TripHistoryListContract {

    interface TripHistoryListView {
        void showProgress();

        void hideProgress();

        void showError(int request_code, VolleyError volleyError);

        void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

        void setTripHistoryRv(TripHistory tripHistory);

    }

    interface TripHistoryListPresenter {

        void onCreate();

        void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

        void showTripHistoryList(TripHistory tripHistory);

        void processError(int request_code, VolleyError volleyError);

    }

    interface TripHistoryListInteractor {

        void volleyHandler(Context context, TripHistoryListContract.TripHistoryListPresenter expenseListPresenter, HashMap<String, String> params, String urltype, int request_code);
    }
}
