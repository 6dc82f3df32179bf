/*
 * Declares the view, presenter and interactor roles for vehicle groups, covering a single group
 * model and a model of all groups. Both view and presenter use set methods for these two payloads,
 * and the view declares processError next to showError.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.AllVehicleGroupModel;
import rallalor.com.vts.model.VehicleGroupModel;

public interface VehicleGroupContract {

    interface VehicleGroupView{

        void showProgress();

        void hideProgress();

        void showError(int requestCode,VolleyError error);

        void setVehicleGroups(VehicleGroupModel model);

        void setAllVehicleGroups(AllVehicleGroupModel model);

        void processError(int requestCode,VolleyError error);

    }

    interface VehicleGroupPresenter{

        void onCreate();

        void setAllVehicleGroups(AllVehicleGroupModel model);

        void setVehicleGroups(VehicleGroupModel model);

        void processError(int requestCode, VolleyError error);
    }

    interface VehicleGroupInteractor{

        void volleyHandler (Context context, VehicleGroupContract.VehicleGroupPresenter presenter, HashMap<String, String> data, String urlName, int requestCode);
    }
}
