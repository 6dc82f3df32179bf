/*
 * Model-view-presenter roles for assigned vehicles: an interactor given the parameters, URL,
 * request type and presenter, a view that shows progress, the AssignedVehicles result or an error,
 * and a presenter with a process method for each result.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.AssignedVehicles;

public interface AssignedVehicleListContract {

    interface AssignedVehicleListInteractor {
        void volleyHandler(Context context, AssignedVehicleListPresenter presenter, HashMap<String,
                String> address_params, String address_url, int requestType);
    }

    interface AssignedVehicleListView {
        void showProgress();

        void hideProgress();

        void setAssignedVehiclesList(AssignedVehicles model);


        void showError(int requestType, VolleyError error);
    }

    interface AssignedVehicleListPresenter {
        void onCreate();

        void processAssignedVehicles(AssignedVehicles model);

        void processError(int requestType, VolleyError error);
    }

}
