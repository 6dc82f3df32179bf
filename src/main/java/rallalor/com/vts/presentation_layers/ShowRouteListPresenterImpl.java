/*
 * Loads route plans and forwards them to the route-list view. The constructor keeps the request
 * settings and starts the request straight away through onCreate, passing this presenter to the
 * interactor with them. A RoutePlans result goes unchanged to showRoutePlans. A VolleyError is run
 * through ShowVolleyError and then handed with its service code to the view.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.ShowRouteListContract;
import rallalor.com.vts.model.RoutePlans;
import rallalor.com.vts.utils.ShowVolleyError;

public class ShowRouteListPresenterImpl implements ShowRouteListContract.ShowRouteListPresenter {

    private ShowRouteListContract.ShowRouteListView showRouteListView;
    private ShowRouteListContract.ShowRouteListInteractor showRouteListInteractor;
    private Context context;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public ShowRouteListPresenterImpl(Context context, ShowRouteListContract.ShowRouteListView showRouteListView, ShowRouteListContract.ShowRouteListInteractor showRouteListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.showRouteListView = showRouteListView;
        this.showRouteListInteractor = showRouteListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Kept last because onCreate reads context, map, url and serviceCode; an earlier call
        // would send null values and 0.
        onCreate();
    }

    @Override
    public void onCreate() {
        // this is supplied so the interactor has the presenter whose processRoutePlans or
        // processError receives its result.
        showRouteListInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processRoutePlans(RoutePlans routePlans) {
        showRouteListView.showRoutePlans(routePlans);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        ShowVolleyError.getInstance().processForError(context,error);
        // The serviceCode here is the callback argument, not the stored field.
        showRouteListView.showError(serviceCode,error);
    }
}
