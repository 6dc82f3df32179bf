/*
 * Declares the view, presenter and interactor roles for a monthly report screen. The presenter
 * receives a MonthlyReport or a VehicleDropDownData, and each has a view counterpart. Failures
 * arrive as an int with a VolleyError.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.MonthlyReport;
import rallalor.com.vts.model.VehicleDropDownData;

public interface MonthlyReportContract {

    public interface MonthlyReportView{

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        /**
         * The view method is named processMonthlyRepot while the presenter's is
         * processMonthlyReport, so calls across the two must use each exact name.
         */
        void processMonthlyRepot(MonthlyReport monthlyReport);

        void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

    }

    public interface MonthlyReportPresenter{

        void onCreate();

        void processMonthlyReport(MonthlyReport monthlyReport);

        void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

        void processError(int action, VolleyError error);

    }

    public interface MonthlyReportInteractor{

        void volleyHandler(Context context, MonthlyReportPresenter monthlyReportPresenter, HashMap<String, String> params, String url, int action);

    }
}
