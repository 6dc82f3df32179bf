/*
 * Model-view-presenter roles for the driver expense report. The interactor receives the
 * parameters, URL, request type and presenter. The view and presenter both handle the report and
 * the vehicle drop-down data, plus an error carrying its request type.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;

public interface DriverExpenseReportListContract {
    interface DriverExpenseReportListInteractor {
        void volleyHandler(Context context, DriverExpenseReportListPresenter presenter, HashMap<String,
                String> address_params, String address_url, int requestType);
    }

    interface DriverExpenseReportListView {
        void showProgress();

        void hideProgress();

        /**
         * The report arrives as a plain list of ExpenseSummaryReportList entries, the same type
         * the category-wise report uses.
         */
        void showExpenseSummaryReportList(List<ExpenseSummaryReportList> model);

        void showVehicleDropDownData(VehicleDropDownData model);

        void showError(int requestType, VolleyError error);
    }

    interface DriverExpenseReportListPresenter {
        void onCreate();

        void processExpenseSummaryReport(List<ExpenseSummaryReportList> model);

        void processVehicleDropDownData(VehicleDropDownData model);

        void processError(int requestType, VolleyError error);
    }
}
