/*
 * Declares the view, presenter and interactor roles for a trip planner screen that works with a
 * vehicle list, a single trip plan and the full set of trip plans. Each of those three payloads
 * has a presenter process method and a matching view method, and errors pass through with their
 * request code.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.TripPlanner;
import rallalor.com.vts.model.trip_plans.AllTripPlans;

public interface TripPlannerListContract {

    interface TripPlannerListView {

        void showProgress();

        void hideProgress();

        void showError(int requestCode, VolleyError error);

        void setVehicles(AllVehicles model);

        void showTripPlanner(TripPlanner tripPlanner);

        void showAllTripPlans(AllTripPlans allTripPlans);
    }

    interface TripPlannerListPresenter {

        void onCreate();

        void processVehicleList(AllVehicles model);

        void processTripPlanData(TripPlanner tripPlanner);

        void processAllTripPlansData(AllTripPlans tripPlannerList);

        void processError(int requestCode, VolleyError error);

    }

    interface TripPlannerListInteractor {

        void volleyHandler(Context context, TripPlannerListPresenter presenter, HashMap<String, String> data, String urlName, int requestCode);
    }
}
