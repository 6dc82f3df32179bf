/*
 * Presenter for the full vehicle list. It starts its request from the constructor, and the
 * interactor reports back through one of three result methods or through processError. Each result
 * method hands its model straight to a matching view setter: the vehicle list, a mobilize status,
 * or an IMEI status. The presenter keeps no state beyond the request settings given at
 * construction.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AllVehicleListContract;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.GetVehicleImeiStatus;
import rallalor.com.vts.model.VehicleMobilize;
import rallalor.com.vts.utils.ShowVolleyError;

public class AllVehicleListPresenterImpl implements AllVehicleListContract.AllVehicleListPresenter {

    private AllVehicleListContract.AllVehicleListView allVehicleListView;
    private AllVehicleListContract.AllVehicleListInteractor allVehicleListInteractor;
    private Context mContext;
    private int serviceCode;
    private HashMap<String, String> map;
    private String url;

    public AllVehicleListPresenterImpl(Context context, AllVehicleListContract.AllVehicleListView allVehicleListView,
                                       AllVehicleListContract.AllVehicleListInteractor allVehicleListInteractor, HashMap<String, String> map,
                                       String url, int serviceCode) {
        this.serviceCode = serviceCode;
        this.mContext = context;
        this.allVehicleListView = allVehicleListView;
        this.allVehicleListInteractor = allVehicleListInteractor;
        this.map = map;
        this.url = url;
        // Runs after every field is set, because onCreate reads mContext, map, url and
        // serviceCode. A new presenter therefore means a new request, sent during construction.
        onCreate();
    }

    @Override
    public void onCreate() {
        allVehicleListInteractor.volleyHandler(mContext,this,map,url,serviceCode);
    }

    @Override
    public void processError(int serviceCode, VolleyError volleyError) {
        // The common error handler runs with the stored context before the view is told which
        // service code failed.
        ShowVolleyError.getInstance().processForError(mContext, volleyError);
        allVehicleListView.showError(serviceCode,volleyError);
    }

    @Override
    public void processAllVehicleList(AllVehicles allVehicles) {
        allVehicleListView.setAllVehicleList(allVehicles);
    }

    /**
     * These two status callbacks share this presenter with the list request. Which one fires
     * depends on the service code the interactor was given.
     */
    @Override
    public void processIMobilizeStatus(VehicleMobilize vehicleMobilize) {
        allVehicleListView.setVehicleMobileStatus(vehicleMobilize);
    }

    @Override
    public void processGetVehicleImeiStatus(GetVehicleImeiStatus getVehicleImeiStatus) {
        allVehicleListView.setGetVehicleImeiStatus(getVehicleImeiStatus);
    }


}
