/*
 * Declares the view, presenter and interactor roles for a fuel refill report screen. The presenter
 * has two result callbacks, one for a FuelRefillReport and one for VehicleDropDownData, and each
 * is matched by a view method. volleyHandler is the interactor's only method and takes the
 * presenter to deliver either result or a failure.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.FuelRefillReport;
import rallalor.com.vts.model.VehicleDropDownData;

public interface FuelRefillReportListContract {

    public interface FuelRefillReportListView {

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void showFuelReport(FuelRefillReport fuelRefillReport);

        void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

    }

    public interface FuelRefillReportListPresenter {

        void onCreate();

        void processFuelRefillReport(FuelRefillReport fuelRefillReport);

        void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

        void processError(int action, VolleyError error);
    }

    public interface FuelRefillReportListInteractor {

        void volleyHandler(Context context, FuelRefillReportListPresenter fuelRefillReportListPresenter, HashMap<String, String> params, String url, int action);
    }

}
