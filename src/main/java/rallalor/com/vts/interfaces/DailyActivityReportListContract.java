/*
 * Model-view-presenter roles for the daily activity report. The interactor receives the
 * parameters, URL, request type and presenter. The view and presenter both handle the report data,
 * the vehicle drop-down data and an error carrying its request type.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.DailyActivityReport;
import rallalor.com.vts.model.VehicleDropDownData;

/**
 * DailyActivityReportList Interaction
 */
public interface DailyActivityReportListContract {
    interface DailyActivityReportListInteractor {
        void volleyHandler(Context context, DailyActivityReportListPresenter presenter, HashMap<String,
                String> address_params, String address_url, int requestType);
    }

    interface DailyActivityReportListView {
        void showProgress();

        void hideProgress();

        void setDailyActivityReportData(DailyActivityReport model);

        void showVehicleDropDownData(VehicleDropDownData model);

        void showError(int requestType, VolleyError error);
    }

    interface DailyActivityReportListPresenter {
        void onCreate();

        /**
         * Pairs with the view's setDailyActivityReportData; both take a DailyActivityReport.
         */
        void processDailyActivityReportData(DailyActivityReport model);

        void processVehicleDropDownData(VehicleDropDownData model);

        void processError(int requestType, VolleyError error);
    }
}
