/*
 * Declares the view, presenter and interactor roles for a fleet utilization report screen. Two
 * report shapes are carried, FleetUtilizationReport and FleetUtilizationReportsV2, and each has
 * its own presenter and view method. Vehicle drop-down data has its own pair as well.
 * volleyHandler receives the presenter so that results and failures can reach it.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationReport;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationReportsV2;

public interface FleetUtilReportListContract {

    public interface FleetUtiliReportListView{

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void setFleetUtilReportList(FleetUtilizationReport fleetUtilizationReport);

        void setFleetUtilReportV2List(FleetUtilizationReportsV2 fleetUtilizationReportV2);

        void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

    }

    public interface FleetUtilReportListPresenter{

        void onCreate();

        /**
         * There is one process method per result type, and a presenter implementation has to
         * provide all of them even if it only ever receives one.
         */
        void processFleetUtilReport(FleetUtilizationReport fleetUtilizationReport);

        void processFleetUtilReportV2(FleetUtilizationReportsV2 fleetUtilizationReportV2);

        void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

        void processError(int action, VolleyError error);
    }

    public interface FleetUtilReportListInteractor{

        void volleyHandler(Context context, FleetUtilReportListPresenter fleetUtilReportListPresenter, HashMap<String, String> params, String url, int action);
    }
}
