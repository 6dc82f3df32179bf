/*
 * Loads trip alerts and clears all of them through POST requests, turning each JSON reply into a
 * model for the presenter. volleyHandler builds a VolleyRequester with this object as listener and
 * stores the presenter. onTaskCompleted dispatches on the service code, and onError forwards any
 * Volley failure.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.CLEAR_TRIP_ALERTS;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRIP_ALERTS;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.TripAlertListContract;
import rallalor.com.vts.model.ClearAllTripModel;
import rallalor.com.vts.model.TripAlertModel;
import rallalor.com.vts.utils.VolleyRequester;

public class TripAlertListInteractorImpl implements TripAlertListContract.TripAlertListInteractor,AsyncTaskCompleteListener {

    private VolleyRequester volleyRequester;
    private TripAlertListContract.TripAlertListPresenter tripAlertListPresenter;
    private Context mContext;

    @Override
    public void volleyHandler(Context context, TripAlertListContract.TripAlertListPresenter tripAlertListPresenter, HashMap<String, String> loginMap, String urlGetAllVehicles, int serviceCode) {
        // Whatever URL, map and service code arrive are passed to VolleyRequester as given, so
        // this one method serves both fetching and clearing alerts.
        volleyRequester = new VolleyRequester(context,Request.Method.POST,urlGetAllVehicles, this, loginMap,serviceCode);
        this.tripAlertListPresenter = tripAlertListPresenter;
        this.mContext = context;
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        // GET_TRIP_ALERTS replies fill the alert list through TripAlertModel. CLEAR_TRIP_ALERTS
        // replies are parsed as ClearAllTripModel, so the presenter learns the outcome of the
        // clear. Any other code is ignored.
        switch (serviceCode) {
            case GET_TRIP_ALERTS:
                TripAlertModel tripAlertModel = new Gson().fromJson(response, TripAlertModel.class);
                tripAlertListPresenter.setTripAlertList(tripAlertModel);
                break;
            case CLEAR_TRIP_ALERTS:
                ClearAllTripModel clearAllTripModel = new Gson().fromJson(response, ClearAllTripModel.class);
                tripAlertListPresenter.setClearAllTripAlert(clearAllTripModel);
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Both the fetch and the clear fail through here; the service code tells them apart.
        tripAlertListPresenter.processError(serviceCode,error);
    }
}
