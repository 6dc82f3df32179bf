/*
 * Declares the view, presenter and interactor roles for a vehicle start-stop report picked through
 * a vehicle drop-down. The presenter receives the drop-down data, the report or an error, and the
 * view has matching drop-down, report and error methods plus progress show and hide.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.StartStopReport;
import rallalor.com.vts.model.VehicleDropDownData;

public interface VehicleStartStopReportListContract {

    interface VehicleStartStopReportListView {
        void showVehicleDropDown(VehicleDropDownData vehicleDropDownData);

        void setStartStopReportRv(StartStopReport startStopReport);

        void showProgress();

        void hideProgress();

        void showError(int requestCode, VolleyError error);

    }

    interface VehicleStartStopReportListPresenter {
        void onCreate();

        void processVehicleDropDownData(VehicleDropDownData data);

        void processStartStopReportData(StartStopReport startStopReport);

        void processError(int requestCode, VolleyError error);
    }

    interface VehicleStartStopReportListInteractor {
        void volleyHandler(Context context, VehicleStartStopReportListPresenter vehicleStartStopReportListPresenter, HashMap<String, String> params, String urltype, int requestCode);
    }

}
