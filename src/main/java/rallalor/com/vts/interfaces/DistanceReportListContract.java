/*
 * Model-view-presenter roles for the distance report. The interactor receives the parameters, URL,
 * request type and presenter. The view and presenter both handle the report, the vehicle drop-down
 * data and an error carrying its request type.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.DistanceReport;
import rallalor.com.vts.model.VehicleDropDownData;

public interface DistanceReportListContract {
    interface DistanceReportListInteractor {
        void volleyHandler(Context context, DistanceReportListPresenter presenter, HashMap<String,
                String> address_params, String address_url, int requestType);
    }

    interface DistanceReportListView {
        void showProgress();

        void hideProgress();

        void showDistacneReportData(DistanceReport model);

        /**
         * Pairs with the presenter's processVehicleDropDownData; both take a VehicleDropDownData.
         */
        void showVehicleDropDown(VehicleDropDownData model);

        void showError(int requestType, VolleyError error);
    }

    interface DistanceReportListPresenter {
        void onCreate();

        void processDistanceReport(DistanceReport model);

        void processVehicleDropDownData(VehicleDropDownData model);

        void processError(int requestType, VolleyError error);
    }
}
