/*
 * Declares the view, presenter and interactor roles for a screen showing vehicle drop-down data
 * plus speed and fuel graph reports. The interactor is handed the presenter, whose process methods
 * pair with the view's show methods for each payload and for errors.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.FuelGraphReport;
import rallalor.com.vts.model.SpeedGraphReport;
import rallalor.com.vts.model.VehicleDropDownData;

public interface SpeedAndFuelReportListContract {

    interface SpeedAndFuelReportListView {
        void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

        void showSpeedGraphReport(SpeedGraphReport speedGraphReport);

        void showFuelGraphReport(FuelGraphReport fuelGraphReport);

        void showProgress();

        void hideProgress();

        /**
         * Carries an int of the same kind as volleyHandler's request code, so an error can be tied
         * to the request it came from.
         */
        void showError(int requestCode, VolleyError error);
    }

    interface SpeedAndFuelReportListPresenter {
        void onCreate();

        void processVehicleDropDownData(VehicleDropDownData data);

        void processSpeedGraphReport(SpeedGraphReport data);

        void processFuelGraphReport(FuelGraphReport data);

        void processError(int requestCode, VolleyError error);
    }

    interface SpeedAndFuelReportListInteractor {
        void volleyHandler(Context context, SpeedAndFuelReportListPresenter speedAndFuelReportListPresenter, HashMap<String, String> params, String url, int requestCode);
    }

}
