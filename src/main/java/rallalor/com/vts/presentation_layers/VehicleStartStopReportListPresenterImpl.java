/*
 * Presenter for the vehicle start/stop report. The constructor saves the context, view, interactor
 * and request details, then asks the interactor to run the request with this presenter as its
 * callback. Start/stop report data goes to the view's list setter and vehicle drop-down data to
 * the drop-down display. Errors go to both the shared error helper and the view.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.VehicleStartStopReportListContract.VehicleStartStopReportListInteractor;
import rallalor.com.vts.interfaces.VehicleStartStopReportListContract.VehicleStartStopReportListPresenter;
import rallalor.com.vts.interfaces.VehicleStartStopReportListContract.VehicleStartStopReportListView;
import rallalor.com.vts.model.StartStopReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class VehicleStartStopReportListPresenterImpl implements VehicleStartStopReportListPresenter {

    private Context context;
    private VehicleStartStopReportListView startStopReportListView;
    private VehicleStartStopReportListInteractor stopReportListInteractor;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public VehicleStartStopReportListPresenterImpl(Context context,
                                                   VehicleStartStopReportListView startStopReportListView,
                                                   VehicleStartStopReportListInteractor stopReportListInteractor,
                                                   HashMap<String, String> map, String url, int serviceCode) {

        this.context = context;
        this.startStopReportListView = startStopReportListView;
        this.stopReportListInteractor = stopReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;

        // Creating the presenter is enough to send the request, so each new instance sends it
        // again.
        onCreate();
    }

    @Override
    public void onCreate() {

        stopReportListInteractor.volleyHandler(context, this, map, url, serviceCode);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        ShowVolleyError.getInstance().processForError(context, error);
        // Uses the serviceCode argument, which shadows the field, so the view sees the code that
        // came with the error.
        startStopReportListView.showError(serviceCode, error);
    }

    @Override
    public void processStartStopReportData(StartStopReport startStopReportList) {
        // The argument is named as a list but is a single StartStopReport object, and it is passed
        // through unchanged.
        startStopReportListView.setStartStopReportRv(startStopReportList);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        startStopReportListView.showVehicleDropDown(vehicleDropDownData);
    }

}
