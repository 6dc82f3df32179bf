/*
 * Presenter for the geofence report screen. Creating it sends the stored context, parameters, URL
 * and service code to the interactor right away, with itself as the callback. A geofence report or
 * vehicle drop-down data returned by the interactor is handed unchanged to the matching view
 * method. Request failures go through ShowVolleyError before reaching the view.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.GeoFenceReportListContract;
import rallalor.com.vts.model.GeoFenceReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class GeoFenceReportListPresenterImpl implements GeoFenceReportListContract.GeoFenceReportListPresenter {
    private Context context;
    private GeoFenceReportListContract.GeoFenceReportListView geoFenceReportListView;
    private GeoFenceReportListContract.GeoFenceReportListInteractor geoFenceReportListInteractor;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public GeoFenceReportListPresenterImpl(Context context, GeoFenceReportListContract.GeoFenceReportListView geoFenceReportListView, GeoFenceReportListContract.GeoFenceReportListInteractor geoFenceReportListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.geoFenceReportListView = geoFenceReportListView;
        this.geoFenceReportListInteractor = geoFenceReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // The request starts inside the constructor, so every field must already be assigned here.
        onCreate();
    }

    @Override
    public void onCreate() {
        // The service code is passed along so the interactor can report it back with any error.
        geoFenceReportListInteractor.volleyHandler(context, this, map, url, serviceCode);
    }

    @Override
    public void processGeoFenceReport(GeoFenceReport geoFenceReport) {
        geoFenceReportListView.setGeoFenceReport(geoFenceReport);

    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        // The shared error display runs first, then the view handles the same service code and
        // error.
        ShowVolleyError.getInstance().processForError(context,error);
        geoFenceReportListView.showError(serviceCode,error);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        // No filtering or copying happens here; the view receives the interactor's object itself.
        geoFenceReportListView.showVehicleDropDownData(vehicleDropDownData);
    }
}
