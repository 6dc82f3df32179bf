/*
 * Requests distance report data on construction and forwards each result to the view. The
 * constructor saves the context, view, interactor, parameter map, URL and service code and ends
 * with onCreate, which passes them with this presenter to the interactor's volleyHandler. Vehicle
 * drop-down data, distance report data and errors each come back on their own callback and go to
 * one matching view method.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.DistanceReportListContract;
import rallalor.com.vts.model.DistanceReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class DistanceReportListPresenterImpl implements DistanceReportListContract.DistanceReportListPresenter {

    private Context mContext;
    private DistanceReportListContract.DistanceReportListView distanceReportListView;
    private DistanceReportListContract.DistanceReportListInteractor distanceReportListInteractor;
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;

    public DistanceReportListPresenterImpl(Context mContext,
                                           DistanceReportListContract.DistanceReportListView distanceReportListView,
                                           DistanceReportListContract.DistanceReportListInteractor distanceReportListInteractor,
                                           HashMap<String,String> map,
                                           String url,
                                           int serviceCode) {
        this.mContext = mContext;
        this.distanceReportListView = distanceReportListView;
        this.distanceReportListInteractor = distanceReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Placed after all assignments because onCreate reads every stored field; each new
        // presenter therefore sends one request immediately.
        onCreate();
    }

    @Override
    public void onCreate() {
        distanceReportListInteractor.volleyHandler(mContext,this,map,url,serviceCode);
    }

    @Override
    public void processError(int error, VolleyError errorMsg) {
        ShowVolleyError.getInstance().processForError(mContext,errorMsg);
        distanceReportListView.showError(error,errorMsg);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
    // The view methods here are showVehicleDropDown and showDistacneReportData, not the
    // showVehicleDropDownData name used by other presenters.
    distanceReportListView.showVehicleDropDown(vehicleDropDownData);
    }

    @Override
    public void processDistanceReport(DistanceReport distanceReport) {
    distanceReportListView.showDistacneReportData(distanceReport);
    }
}
