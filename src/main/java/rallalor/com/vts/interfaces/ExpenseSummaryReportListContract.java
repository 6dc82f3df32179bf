/*
 * Declares the view, presenter and interactor roles for an expense summary report screen. The
 * interactor's volleyHandler takes the presenter as a parameter, so it can hand back a list of
 * ExpenseSummaryReportList entries, a VehicleDropDownData or a failure as an int plus a
 * VolleyError. The first two each have a matching view method.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;

public interface ExpenseSummaryReportListContract {

    public interface ExpenseSummaryReportListView {

        void showProgress();

        void hideProgress();

        void showError(int code, VolleyError error);

        void setExpenseSummaryReportList(List<ExpenseSummaryReportList> expenseSummaryReportList);

        void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

    }

    public interface ExpenseSummaryReportListPresenter {

        void onCreate();

        void processExpenseSummaryReport(List<ExpenseSummaryReportList> expenseSummaryReportList);

        void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

        void processError(int code, VolleyError error);

    }

    public interface ExpenseSummaryReportListInteractor {

        void volleyHandler(Context context, ExpenseSummaryReportListPresenter presenter, HashMap<String, String> params, String url, int method);
    }

}
