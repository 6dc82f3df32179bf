/*
 * Declares the interactor, presenter and view roles for trip and halt details of fleet
 * utilization. The presenter and view share the setTripReportDetails and setHaltReportDetails
 * signatures, taking FleetUtilizationTrips and FleetUtilizationHalts, so a presenter can pass each
 * result straight through. volleyHandler receives the presenter to report back to.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.fleetutilization.FleetUtilizationHalts;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationTrips;

public interface FleetUtilTripHaltContract {

    public interface FleetUtilTripHaltInteractor{
        void volleyHandler(Context context, FleetUtilTripHaltPresenter fleetUtilTripHaltPresenter, HashMap<String, String> params, String url, int action);
    }

    public interface FleetUtilTripHaltPresenter{

        void onCreate();

        void setTripReportDetails(FleetUtilizationTrips fleetUtilReportResponse);

        void setHaltReportDetails(FleetUtilizationHalts report);

        void processError(int action, VolleyError error);
    }

    public interface FleetUtilTripHaltView{

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void setTripReportDetails(FleetUtilizationTrips report);

        void setHaltReportDetails(FleetUtilizationHalts report);

        /**
         * This has the same parameters as showError, and any view implementation must define both
         * methods.
         */
        void processError(int action, VolleyError error);
    }
}
