/*
 * Declares the view, presenter and interactor roles for a travel summary report screen fed by a
 * vehicle drop-down list. The interactor takes the request parameters, URL and request code along
 * with the presenter, which declares one callback per payload and one for errors.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.TravelSummaryReport;
import rallalor.com.vts.model.VehicleDropDownData;

public interface TravelSummaryReportListContract {

    interface TravelSummaryReportListView {
        void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

        /**
         * The whole report arrives as one object, not as a list of rows.
         */
        void showTravelSummaryReport(TravelSummaryReport travelSummaryReport);

        void showProgress();

        void hideProgress();

        void showError(int requestCode, VolleyError error);

    }

    interface TravelSummaryReportListPresenter {
        void onCreate();

        void processVehicleDropDownData(VehicleDropDownData data);

        void processTravelSummaryReport(TravelSummaryReport data);

        void processError(int requestCode, VolleyError error);
    }

    interface TravelSummaryReportListInteractor {
        void volleyHandler(Context context, TravelSummaryReportListPresenter travelSummaryReportListPresenter, HashMap<String, String> params, String url, int requestCode);
    }

}
