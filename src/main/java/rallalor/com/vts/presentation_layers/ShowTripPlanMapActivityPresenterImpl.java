/*
 * Fetches the stops of a route for the trip-plan map screen. On construction the request settings
 * are stored and onCreate sends them, together with this presenter, to the interactor's
 * volleyHandler. A ShowRouteStops result is forwarded unchanged to the view's showRouteStops. A
 * VolleyError first goes through the shared ShowVolleyError handler and then to the view's
 * showError with its service code.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.ShowTripPlanMapActivityContract;
import rallalor.com.vts.model.ShowRouteStops;
import rallalor.com.vts.utils.ShowVolleyError;

public class ShowTripPlanMapActivityPresenterImpl implements ShowTripPlanMapActivityContract.ShowTripPlanMapActivityPresenter {

    private ShowTripPlanMapActivityContract.ShowTripPlanMapActivityView showTripPlanMapActivityView;
    private ShowTripPlanMapActivityContract.ShowTripPlanMapActivityInteractor showTripPlanMapActivityInteractor;
    private Context context;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public ShowTripPlanMapActivityPresenterImpl(Context context, ShowTripPlanMapActivityContract.ShowTripPlanMapActivityView showTripPlanMapActivityView, ShowTripPlanMapActivityContract.ShowTripPlanMapActivityInteractor showTripPlanMapActivityInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.showTripPlanMapActivityView = showTripPlanMapActivityView;
        this.showTripPlanMapActivityInteractor = showTripPlanMapActivityInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Must follow the assignments: onCreate forwards all four request fields, which would
        // still be null or 0 if it ran first.
        onCreate();
    }

    @Override
    public void onCreate() {
        // this is given so the interactor has the presenter whose processRouteStops or
        // processError takes the reply.
        showTripPlanMapActivityInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        ShowVolleyError.getInstance().processForError(context,error);
        // Uses the serviceCode supplied with the error, which need not equal the field sent with
        // the request.
        showTripPlanMapActivityView.showError(serviceCode,error);
    }

    @Override
    public void processRouteStops(ShowRouteStops showRouteStops) {
        // No progress handling in this class; the stops pass straight through.
        showTripPlanMapActivityView.showRouteStops(showRouteStops);
    }
}
