/*
 * Model-view-presenter roles for the alert list: an interactor that receives a parameter map, URL,
 * request type and the presenter, a view that shows progress, alerts, the alert type master model
 * or an error, and a presenter with a matching process method for each result.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.AlertTypeMasterModel;
import rallalor.com.vts.model.Alerts;

/**
 * AlertList Interaction
 */
public interface AlertListContract {

    interface AlertListInteractor {
        void volleyHandler(Context context, AlertListPresenter presenter, HashMap<String,
                String> address_params, String address_url, int requestType);
    }

    interface AlertListView {
        void showProgress();

        void hideProgress();

        void showAlertList(Alerts model);
        
        void setAlertTypeMasterModel(AlertTypeMasterModel model);

        void showError(int requestType, VolleyError error);
    }

    interface AlertListPresenter {

        void onCreate();

        void processAlertTypeMasterModel(AlertTypeMasterModel model);

        void processAlert(Alerts model);

        /**
         * Takes the request type with the error, in the same form as the view's showError.
         */
        void processError(int requestType, VolleyError error);
    }
}
