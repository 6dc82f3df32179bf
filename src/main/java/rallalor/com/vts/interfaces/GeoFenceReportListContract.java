/*
 * Declares the view, presenter and interactor roles for a geofence report screen. Results come
 * back to the presenter as a GeoFenceReport, a VehicleDropDownData, or an int code with a
 * VolleyError. The view has one matching method for each, so a presenter can forward them one to
 * one, and progress display is left to the view.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.GeoFenceReport;
import rallalor.com.vts.model.VehicleDropDownData;

public interface GeoFenceReportListContract {

    public interface GeoFenceReportListView{

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void setGeoFenceReport(GeoFenceReport geoFenceReport);

        void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

    }

    public interface GeoFenceReportListPresenter{

        void onCreate();

        void processGeoFenceReport(GeoFenceReport geoFenceReport);

        void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData);

        void processError(int action, VolleyError error);

    }

    public interface GeoFenceReportListInteractor{

        void volleyHandler(Context context, GeoFenceReportListPresenter geoFenceReportListPresenter, HashMap<String, String> params, String url, int action);

    }
}
