/*
 * Model-view-presenter roles for the daily fuel consumption report. The interactor receives the
 * parameters, URL, request type and presenter. The view and presenter both handle the consumption
 * data, the vehicle drop-down data and an error carrying its request type.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.DailyFuelConsumption;
import rallalor.com.vts.model.VehicleDropDownData;

public interface DailyFuelConsumptionReportListContract {
    interface DailyFuelConsumptionReportListInteractor {
        void volleyHandler(Context context, DailyFuelConsumptionReportListPresenter presenter, HashMap<String,
                String> address_params, String address_url, int requestType);
    }

    interface DailyFuelConsumptionReportListView {
        void showProgress();

        void hideProgress();

        void showDailyFuelConsumptionReportData(DailyFuelConsumption model);

        void showVehicleDropDownData(VehicleDropDownData model);

        void showError(int requestType, VolleyError error);
    }

    interface DailyFuelConsumptionReportListPresenter {
        void onCreate();

        /**
         * Pairs with the view's showDailyFuelConsumptionReportData; both take a
         * DailyFuelConsumption.
         */
        void processDailyFuelConsumptionData(DailyFuelConsumption model);

        void processVehicleDropDownData(VehicleDropDownData model);

        void processError(int requestType, VolleyError error);
    }


}
