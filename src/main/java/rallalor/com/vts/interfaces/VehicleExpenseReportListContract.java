/*
 * Declares the view, presenter and interactor roles for a vehicle expense summary report chosen
 * through a vehicle drop-down. The interactor is handed the presenter with the request parameters,
 * URL type and request code.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;

public interface VehicleExpenseReportListContract {

    interface VehicleExpenseReportListView {
        void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

        /**
         * The report arrives as a list of ExpenseSummaryReportList rows rather than as one wrapper
         * object, so an empty list means no rows.
         */
        void showExpenseSummaryReportList(List<ExpenseSummaryReportList> expenseSummaryReportList);

        void showProgress();

        void hideProgress();

        void showError(int requestCode, VolleyError error);

    }

    interface VehicleExpenseReportListPresenter {
        void onCreate();

        void processVehicleDropDownData(VehicleDropDownData data);

        /**
         * Takes the same list type that the view's showExpenseSummaryReportList accepts, so the
         * rows can be passed through unchanged.
         */
        void processExpenseSummaryReport(List<ExpenseSummaryReportList> data);

        void processError(int request_code, VolleyError volleyError);
    }

    interface VehicleExpenseReportListInteractor {
        void volleyHandler(Context context, VehicleExpenseReportListPresenter vehicleExpenseReportListPresenter, HashMap<String, String> params, String urltype, int requestCode);
    }

}
