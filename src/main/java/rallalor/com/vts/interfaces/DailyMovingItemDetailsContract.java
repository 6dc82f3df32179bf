/*
 * Model-view-presenter roles for one day's moving details: an interactor given the parameters,
 * URL, request type and presenter, a view that shows progress, a DailyVehicleLocation or an error,
 * and a presenter with a process method for each result.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.DailyVehicleLocation;

/**
 * DailyMovingItemDetails Interaction
 */
public interface DailyMovingItemDetailsContract {
    interface DailyMovingItemDetailsInteractor {
        void volleyHandler(Context context, DailyMovingItemDetailsPresenter presenter, HashMap<String,
                String> address_params, String address_url, int requestType);
    }

    interface DailyMovingItemDetailsView {
        void showProgress();

        void hideProgress();

        void showDailyMovingData(DailyVehicleLocation model);

        void showError(int requestType, VolleyError error);
    }

    interface DailyMovingItemDetailsPresenter {
        void onCreate();

        /**
         * Pairs with the view's showDailyMovingData; both take a DailyVehicleLocation.
         */
        void processDailyLocationData(DailyVehicleLocation model);

        void processError(int requestType, VolleyError error);
    }
}
