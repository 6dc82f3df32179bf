/*
 * Declares the view, presenter and interactor roles for an overspeed report screen. The presenter
 * receives a SpeedReport, a VehicleDropDownData or an AllVehicles, and the view has a counterpart
 * for each. As a result, a vehicle list and a drop-down source sit side by side.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.SpeedReport;
import rallalor.com.vts.model.VehicleDropDownData;

public interface OverSpeedReportListContract {

    public interface OverSpeedReportListView {

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void setSpeedReport(SpeedReport speedReport);

        void setVehicles(AllVehicles allVehicles);

        void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData);
    }

    public interface OverSpeedReportListPresenter {

        void onCreate();

        void processSpeedReport(SpeedReport speedReport);

        void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

        void processError(int action, VolleyError error);

        /**
         * This is named setVehicles on both the presenter and the view, unlike the process prefix
         * used for the other results.
         */
        void setVehicles(AllVehicles allVehicles);
    }

    public interface OverSpeedReportListInteractor {

        void volleyHandler(Context context, OverSpeedReportListPresenter overSpeedReportListPresenter, HashMap<String, String> params, String url, int action);
    }
}
