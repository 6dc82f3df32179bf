/*
 * Requests vehicle lists, immobilizer status and IMEI status through VolleyRequester, then
 * converts each reply into its model. volleyHandler stores the presenter and starts a POST request
 * with this object as listener. onTaskCompleted picks the Gson target type by service code and
 * calls the matching presenter method, and onError forwards failures with their code.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_FREE_VEHICLES;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_IMEI_VALUE;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLES;
import static rallalor.com.vts.utils.Const.ServiceConstants.I_MOBILIZER_STATUS;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AllVehicleListContract;
import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.GetVehicleImeiStatus;
import rallalor.com.vts.model.VehicleMobilize;
import rallalor.com.vts.utils.VolleyRequester;

public class AllVehicleListInteractorImpl implements AllVehicleListContract.AllVehicleListInteractor, AsyncTaskCompleteListener {

    private Context mContext;
    private VolleyRequester volleyRequester;
    private AllVehicleListContract.AllVehicleListPresenter allVehicleListPresenter;

    @Override
    public void volleyHandler(Context context, AllVehicleListContract.AllVehicleListPresenter allVehicleListPresenter, HashMap<String, String> map, String url, int serviceCode) {

        this.mContext = context;
        this.allVehicleListPresenter = allVehicleListPresenter;
        // Every service code in this class is sent as POST; only the URL, parameter map and code
        // change between requests.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // Each case pairs one service code or group of codes with one model class and one
        // presenter method. A code with no case produces no callback at all.
        switch (serviceCode) {
            // The full vehicle list and the free vehicle list share the AllVehicles shape, so both
            // are handed to processAllVehicleList.
            case GET_VEHICLES:
            case GET_FREE_VEHICLES:
                AllVehicles allVehicles = gson.fromJson(response, AllVehicles.class);
                allVehicleListPresenter.processAllVehicleList(allVehicles);
                break;
            case I_MOBILIZER_STATUS:
                // The immobilizer status reply is parsed into VehicleMobilize and handed on
                // without any check of its contents.
                VehicleMobilize imobilizeStatus = gson.fromJson(response, VehicleMobilize.class);
                allVehicleListPresenter.processIMobilizeStatus(imobilizeStatus);
                break;
            case GET_IMEI_VALUE:
                // A null or empty reply makes Gson return null, which reaches the presenter as is.
                GetVehicleImeiStatus getVehicleImeiStatus = gson.fromJson(response, GetVehicleImeiStatus.class);
                allVehicleListPresenter.processGetVehicleImeiStatus(getVehicleImeiStatus);
                break;

        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Errors for any of the four codes share one presenter method and are told apart by
        // serviceCode.
        allVehicleListPresenter.processError(serviceCode, error);
    }
}
