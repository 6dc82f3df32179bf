/*
 * Fetches trip history and vehicle drop-down data for the trip-history view. The constructor keeps
 * the request settings and calls onCreate, which passes them and this presenter to the interactor.
 * A TripHistory result is bound through setTripHistoryRv. Drop-down data goes to
 * showVehicleDropDownData. Errors pass through ShowVolleyError before the view's showError. No
 * method here shows or hides progress.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.TripHistoryListContract;
import rallalor.com.vts.model.TripHistory;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class TripHistoryListPresenterImpl implements TripHistoryListContract.TripHistoryListPresenter {
    private TripHistoryListContract.TripHistoryListView tripHistoryListView;
    private TripHistoryListContract.TripHistoryListInteractor tripHistoryListInteractor;
    private Context mContext;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public TripHistoryListPresenterImpl(Context mContext, TripHistoryListContract.TripHistoryListView tripHistoryListView, TripHistoryListContract.TripHistoryListInteractor tripHistoryListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.mContext = mContext;
        this.tripHistoryListView = tripHistoryListView;
        this.tripHistoryListInteractor = tripHistoryListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Must follow the assignments, since onCreate sends every stored field; an earlier call
        // would pass nulls and a zero serviceCode.
        onCreate();
    }

    @Override
    public void onCreate() {
        // this is given so the interactor has the presenter whose process and show methods take
        // its reply.
        tripHistoryListInteractor.volleyHandler(mContext, this, map, url, serviceCode);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        tripHistoryListView.showVehicleDropDownData(vehicleDropDownData);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        ShowVolleyError.getInstance().processForError(mContext, error);
        // The code forwarded here comes with the error, not from the serviceCode field.
        tripHistoryListView.showError(serviceCode, error);
    }

    @Override
    public void showTripHistoryList(TripHistory tripHistory) {
        // The result is forwarded unchanged, with no progress step before it, unlike the list
        // presenters that call hideProgress first.
        tripHistoryListView.setTripHistoryRv(tripHistory);
    }
}
