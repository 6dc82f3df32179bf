/*
 * Presenter for the trip planner list screen. Building it starts a network request at once: the
 * interactor gets the stored context, parameter map, url and service code, with this presenter as
 * the callback target. The process methods pass each kind of result or error straight to the view
 * without changing it.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.TripPlannerListContract;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.TripPlanner;
import rallalor.com.vts.model.trip_plans.AllTripPlans;
import rallalor.com.vts.utils.ShowVolleyError;

public class TripPlannerListPresenterImpl implements TripPlannerListContract.TripPlannerListPresenter{

    private Context context;
    private TripPlannerListContract.TripPlannerListView tripPlannerListView;
    private TripPlannerListContract.TripPlannerListInteractor tripPlannerListInteractor;
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;

    public TripPlannerListPresenterImpl(Context context, TripPlannerListContract.TripPlannerListView tripPlannerListView,
                                        TripPlannerListContract.TripPlannerListInteractor tripPlannerListInteractor,
                                        HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.tripPlannerListView = tripPlannerListView;
        this.tripPlannerListInteractor = tripPlannerListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;

        // Runs last so that every field above is already set. Called any earlier, the request
        // would get a null map and url and a service code of zero.
        onCreate();
    }

    @Override
    public void onCreate() {
        tripPlannerListInteractor.volleyHandler(context, this, map, url, serviceCode);
    }

    @Override
    public void processTripPlanData(TripPlanner tripPlanner) {
        tripPlannerListView.showTripPlanner(tripPlanner);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {

        // The error goes to the shared error helper with the context first, and then to the view
        // with the service code, so the view can tell which request failed.
        ShowVolleyError.getInstance().processForError(context, error);
        tripPlannerListView.showError(serviceCode,error);
    }

    @Override
    public void processVehicleList(AllVehicles allVehicles) {

        tripPlannerListView.setVehicles(allVehicles);
    }

    @Override
    public void processAllTripPlansData(AllTripPlans allTripPlans) {
        tripPlannerListView.showAllTripPlans(allTripPlans);
    }
}
