/*
 * Model-view-presenter roles for the daily moving list. The interactor receives the parameters,
 * URL, request type and presenter. The view and presenter both handle the moving list, the vehicle
 * drop-down data and an error carrying its request type.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.DailyMoving;
import rallalor.com.vts.model.VehicleDropDownData;

public interface DailyMovingListContract {
    interface DailyMovingListInteractor {
        void volleyHandler(Context context, DailyMovingListPresenter presenter, HashMap<String,
                String> address_params, String address_url, int requestType);
    }

    interface DailyMovingListView {
        void showProgress();

        void hideProgress();

        void setDailyMovingList(DailyMoving model);

        void showVehicleDropDownData(VehicleDropDownData model);

        void showError(int requestType, VolleyError error);
    }

    interface DailyMovingListPresenter {
        void onCreate();

        /**
         * Pairs with the view's setDailyMovingList; both take a DailyMoving.
         */
        void processLocHistory(DailyMoving model);

        void processVehicleDropDownData(VehicleDropDownData model);

        void processError(int requestType, VolleyError error);
    }
}
