/*
 * Serves the speed-and-fuel report screen, whose request can produce three kinds of data. The
 * constructor keeps the request settings and calls onCreate, handing them and this presenter to
 * the interactor. A speed graph report, a fuel graph report or vehicle drop-down data each reach
 * their own process method, which passes them to the matching view method unchanged. A VolleyError
 * goes through ShowVolleyError before the view's showError.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.SpeedAndFuelReportListContract;
import rallalor.com.vts.model.FuelGraphReport;
import rallalor.com.vts.model.SpeedGraphReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class SpeedAndFuelReportListPresenterImpl implements SpeedAndFuelReportListContract.SpeedAndFuelReportListPresenter {

    private SpeedAndFuelReportListContract.SpeedAndFuelReportListView speedAndFuelReportListView;
    private SpeedAndFuelReportListContract.SpeedAndFuelReportListInteractor speedAndFuelReportListInteractor;
    private Context context;
    private HashMap<String, String> map;
    private String url;
    /**
     * Passed with the request so the reply can be tied to it; processError gets its own copy of a
     * service code as an argument.
     */
    private int serviceCode;

    public SpeedAndFuelReportListPresenterImpl(Context context, SpeedAndFuelReportListContract.SpeedAndFuelReportListView speedAndFuelReportListView, SpeedAndFuelReportListContract.SpeedAndFuelReportListInteractor speedAndFuelReportListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.speedAndFuelReportListView = speedAndFuelReportListView;
        this.speedAndFuelReportListInteractor = speedAndFuelReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Placed after the assignments since onCreate reads every request field; called earlier it
        // would send nulls and 0.
        onCreate();
    }

    @Override
    public void onCreate() {
        // this is passed so the interactor has the presenter whose three process methods and
        // processError receive the reply.
        speedAndFuelReportListInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processSpeedGraphReport(SpeedGraphReport speedGraphReport) {
        // None of the result methods here touches a progress indicator; each forwards its data
        // unchanged.
        speedAndFuelReportListView.showSpeedGraphReport(speedGraphReport);
    }

    @Override
    public void processFuelGraphReport(FuelGraphReport fuelGraphReport) {
        speedAndFuelReportListView.showFuelGraphReport(fuelGraphReport);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        speedAndFuelReportListView.showVehicleDropDownData(vehicleDropDownData);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        ShowVolleyError.getInstance().processForError(context,error);
        // The shared ShowVolleyError step runs first; the view then gets the service code and
        // error unchanged.
        speedAndFuelReportListView.showError(serviceCode,error);
    }
}
