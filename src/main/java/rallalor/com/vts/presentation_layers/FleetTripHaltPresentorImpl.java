/*
 * Requests fleet utilization trip and halt data when constructed and relays them to the view. The
 * constructor saves the context, view, interactor, parameter map, URL and service code and ends
 * with onCreate, which passes them with this presenter to the interactor's volleyHandler. Trip
 * details, halt details and errors come back on separate callbacks, and each is forwarded to the
 * view method of the same name.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.FleetUtilTripHaltContract;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationHalts;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationTrips;
import rallalor.com.vts.utils.ShowVolleyError;

public class FleetTripHaltPresentorImpl implements FleetUtilTripHaltContract.FleetUtilTripHaltPresenter {

    private Context mContext;
    private FleetUtilTripHaltContract.FleetUtilTripHaltView mainView;
    private FleetUtilTripHaltContract.FleetUtilTripHaltInteractor mainInteractor;
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;

    public FleetTripHaltPresentorImpl(Context mContext,
                                      FleetUtilTripHaltContract.FleetUtilTripHaltView mainView,
                                      FleetUtilTripHaltContract.FleetUtilTripHaltInteractor mainInteractor,
                                      HashMap<String,String> map,
                                      String url,
                                      int serviceCode) {
        this.mContext = mContext;
        this.mainView = mainView;
        this.mainInteractor = mainInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Kept after the assignments since onCreate reads every field.
        onCreate();
    }

    @Override
    public void onCreate() {
        mainInteractor.volleyHandler(mContext,this,map,url,serviceCode);
    }

    @Override
    public void processError(int error, VolleyError errorMsg) {
        ShowVolleyError.getInstance().processForError(mContext,errorMsg);
        // The view's error callback here is processError rather than showError; ShowVolleyError is
        // called first.
        mainView.processError(error,errorMsg);
    }

    @Override
    public void setTripReportDetails(FleetUtilizationTrips fleetUtilizationTrips) {
        mainView.setTripReportDetails(fleetUtilizationTrips);
    }

    @Override
    public void setHaltReportDetails(FleetUtilizationHalts fleetUtilizationHalts) {
        mainView.setHaltReportDetails(fleetUtilizationHalts);
    }
}
