/*
 * Fetches all trip plans, a single trip plan and the vehicle list over POST, then hands each
 * parsed reply to its own presenter method. volleyHandler stores the presenter and builds a
 * VolleyRequester that reports back to this object. onTaskCompleted chooses the model class from
 * the service code, and onError passes failures on.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRIP;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRIP_DATE_DETAILS;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLES;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.TripPlannerListContract;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.TripPlanner;
import rallalor.com.vts.model.trip_plans.AllTripPlans;
import rallalor.com.vts.utils.VolleyRequester;

public class TripPlannerListInteractorImpl implements TripPlannerListContract.TripPlannerListInteractor, AsyncTaskCompleteListener {

    private Context context;
    private VolleyRequester volleyRequester;
    private TripPlannerListContract.TripPlannerListPresenter tripPlannerListPresenter;

    @Override
    public void volleyHandler(Context context, TripPlannerListContract.TripPlannerListPresenter tripPlannerListPresenter, HashMap<String, String> map, String url, int SERVICE_CODE) {

        this.context = context;
        this.tripPlannerListPresenter = tripPlannerListPresenter;
        // The presenter is stored first, so it is set before any reply reaches onTaskCompleted or
        // onError.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, SERVICE_CODE);

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {

        Gson gson = new Gson();
        // Each case wraps its locals in braces so they are scoped to that branch. With no default,
        // other service codes leave the switch without any presenter call. Malformed JSON makes
        // fromJson throw JsonSyntaxException.
        switch (serviceCode) {
            case GET_TRIP_DATE_DETAILS: {
                AllTripPlans allTripPlans = gson.fromJson(response, AllTripPlans.class);
                tripPlannerListPresenter.processAllTripPlansData(allTripPlans);
            }
            break;
            case GET_TRIP: {
                TripPlanner tripPlanner = gson.fromJson(response, TripPlanner.class);
                tripPlannerListPresenter.processTripPlanData(tripPlanner);
            }
            break;
            case GET_VEHICLES: {
                AllVehicles allVehicles = gson.fromJson(response, AllVehicles.class);
                tripPlannerListPresenter.processVehicleList(allVehicles);
            }
            break;
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Failures for all three request kinds reach the presenter with their service code.
        tripPlannerListPresenter.processError(serviceCode,error);
    }
}
