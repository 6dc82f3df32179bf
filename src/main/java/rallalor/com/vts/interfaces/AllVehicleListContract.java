/*
 * Model-view-presenter roles for the full vehicle list. The interactor receives a parameter map,
 * URL, request type and the presenter. The view and presenter each handle three results: the
 * vehicle list, the IMEI status and the mobilize status, plus an error carrying its request type.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.GetVehicleImeiStatus;
import rallalor.com.vts.model.VehicleMobilize;

/**
 * AllVehicleList Interaction
 */
public interface AllVehicleListContract {
    interface AllVehicleListInteractor {
        void volleyHandler(Context context, AllVehicleListPresenter presenter, HashMap<String,
                String> address_params, String address_url, int requestType);
    }

    interface AllVehicleListView {
        void showProgress();

        void hideProgress();

        void setAllVehicleList(AllVehicles model);

        void setGetVehicleImeiStatus(GetVehicleImeiStatus model);

        void setVehicleMobileStatus(VehicleMobilize model);

        void showError(int requestType, VolleyError error);
    }

    interface AllVehicleListPresenter {
        void onCreate();

        void processAllVehicleList(AllVehicles model);

        void processGetVehicleImeiStatus(GetVehicleImeiStatus model);

        /**
         * Pairs with the view's setVehicleMobileStatus; both take a VehicleMobilize.
         */
        void processIMobilizeStatus(VehicleMobilize model);

        void processError(int requestType, VolleyError error);
    }
}
