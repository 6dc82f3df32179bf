/*
 * Presenter for vehicle groups. It starts its one configured request from the constructor and
 * sends results on to the view. Two result kinds are passed along, a single group model and the
 * all-groups model, each to the matching view method. Errors go through the shared error helper
 * before they reach the view's processError.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.VehicleGroupContract.VehicleGroupInteractor;
import rallalor.com.vts.interfaces.VehicleGroupContract.VehicleGroupPresenter;
import rallalor.com.vts.interfaces.VehicleGroupContract.VehicleGroupView;
import rallalor.com.vts.model.AllVehicleGroupModel;
import rallalor.com.vts.model.VehicleGroupModel;
import rallalor.com.vts.utils.ShowVolleyError;

public class VehicleGroupPresentorImpl implements VehicleGroupPresenter {

    private Context mContext;
    private VehicleGroupView mainView;
    private VehicleGroupInteractor mainInteractor;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public VehicleGroupPresentorImpl(Context mContext, VehicleGroupView mainView, VehicleGroupInteractor mainInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.mContext = mContext;
        this.mainView = mainView;
        this.mainInteractor = mainInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;

        // Placed after the fields are set because onCreate passes mContext, map, url and
        // serviceCode to the interactor.
        onCreate();
    }


    @Override
    public void onCreate() {

        mainInteractor.volleyHandler(mContext, this, map, url, serviceCode);

    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        ShowVolleyError.getInstance().processForError(mContext, error);

        // The serviceCode parameter shadows the field, so the view gets the code reported with
        // this error, not the one stored at construction.
        mainView.processError(serviceCode, error);
    }

    @Override
    public void setVehicleGroups(VehicleGroupModel data) {
        mainView.setVehicleGroups(data);
    }

    @Override
    public void setAllVehicleGroups(AllVehicleGroupModel data) {
        mainView.setAllVehicleGroups(data);
    }
}
