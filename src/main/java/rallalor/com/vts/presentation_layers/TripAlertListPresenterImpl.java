/*
 * Loads trip alerts and handles the clear-all reply for the trip-alert list view. The constructor
 * stores the request settings and sends the request at once through onCreate, with this presenter
 * as the callback target. setTripAlertList hides the progress indicator before binding the alert
 * list. setClearAllTripAlert passes its ClearAllTripModel to the view without touching progress.
 * Errors go to ShowVolleyError and then to the view with their service code.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.TripAlertListContract;
import rallalor.com.vts.model.ClearAllTripModel;
import rallalor.com.vts.model.TripAlertModel;
import rallalor.com.vts.utils.ShowVolleyError;

public class TripAlertListPresenterImpl implements TripAlertListContract.TripAlertListPresenter {
    private TripAlertListContract.TripAlertListView tripAlertListView;
    private TripAlertListContract.TripAlertListInteractor tripAlertListInteractor;
    private Context mContext;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public TripAlertListPresenterImpl(Context mContext, TripAlertListContract.TripAlertListView tripAlertListView, TripAlertListContract.TripAlertListInteractor tripAlertListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.serviceCode = serviceCode;
        this.mContext = mContext;
        this.tripAlertListView = tripAlertListView;
        this.tripAlertListInteractor = tripAlertListInteractor;
        this.map = map;
        this.url = url;
        // Called after all fields are set because onCreate forwards mContext, map, url and
        // serviceCode; earlier they would still be null or 0.
        onCreate();
    }

    @Override
    public void onCreate() {
        // this is passed so the interactor has the presenter whose set methods or processError
        // receive the result.
        tripAlertListInteractor.volleyHandler(mContext, this, map, url, serviceCode);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        ShowVolleyError.getInstance().processForError(mContext, error);
        tripAlertListView.showError(serviceCode, error);
    }

    @Override
    public void setTripAlertList(TripAlertModel tripAlertModel) {
        // Hidden before the list is bound; the error and clear-all paths leave the indicator as it
        // is.
        tripAlertListView.hideProgress();
        tripAlertListView.setTripAlertListRv(tripAlertModel);
    }

    @Override
    public void setClearAllTripAlert(ClearAllTripModel clearAllTripModel) {
        // No progress change here, unlike setTripAlertList.
        tripAlertListView.setClearAllTripAlert(clearAllTripModel);
    }
}
