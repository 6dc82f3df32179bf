/*
 * Declares the view, presenter and interactor roles for a fuel capacity report. volleyHandler
 * takes the presenter, which receives either a FuelCapacityReport through
 * processFuelCapacityReport or a failure through processError. The view mirrors both with
 * showFuelCapacityReport and showError, plus calls to show and hide progress.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.FuelCapacityReport;

public interface FuelCapacityReportListContract {

    public interface FuelCapacityReportListView {

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void showFuelCapacityReport(FuelCapacityReport fuelCapacityReport);
    }

    public interface FuelCapacityReportListPresenter {

        void onCreate();

        void processFuelCapacityReport(FuelCapacityReport fuelCapacityReport);

        void processError(int action, VolleyError error);
    }

    public interface FuelCapacityReportListInteractor {

        void volleyHandler(Context context, FuelCapacityReportListPresenter fuelCapacityReportListPresenter, HashMap<String, String> params, String url, int action);
    }
}
