/*
 * Declares the view, presenter and interactor roles for a trip alert list that can also be cleared
 * in one action. The interactor is given the parameters, URL type and request code with the
 * presenter, which accepts the alert list, the clear-all result or an error.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.ClearAllTripModel;
import rallalor.com.vts.model.TripAlertModel;

public interface TripAlertListContract {

    interface TripAlertListView {

        void showProgress();

        void hideProgress();

        void showError(int request_code, VolleyError volleyError);

        void setClearAllTripAlert(ClearAllTripModel clearAllTripModel);

        void setTripAlertListRv(TripAlertModel tripAlertListRv);

    }

    interface TripAlertListPresenter {

        void onCreate();

        void setTripAlertList(TripAlertModel tripAlertModel);

        void setClearAllTripAlert(ClearAllTripModel clearAllTripModel);

        void processError(int request_code, VolleyError volleyError);
    }

    interface TripAlertListInteractor {

        void volleyHandler(Context context, TripAlertListContract.TripAlertListPresenter tripAlertListPresenter, HashMap<String, String> params, String urltype, int request_code);

    }
}
