/*
 * Fetches the moving-vehicle alert list and passes the outcome to a view. The constructor stores
 * the request settings and calls onCreate, which hands them, together with this presenter, to the
 * interactor's volleyHandler. A MovingVehicleAllAlerts result reaches
 * processMovingVehicleAlertsContract and goes to the view unchanged. A VolleyError reaches
 * processError, which runs the shared ShowVolleyError handling before the view's showError.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.MovingVehicleAlertsContract;
import rallalor.com.vts.model.MovingVehicleAllAlerts;
import rallalor.com.vts.model_layers.MovingVehicleAlertListInteractorImpl;
import rallalor.com.vts.utils.ShowVolleyError;

public class MovingVehicleAlertListPresenterImpl implements MovingVehicleAlertsContract.MovingVehicleAlertsListPresenter{

    private MovingVehicleAlertsContract.MovingVehicleAlertsListView alertListView;
    private MovingVehicleAlertsContract.MovingVehicleAlertsListInteractor alertListInteractor;
    private Context context;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    /**
     * The interactor parameter is typed as the concrete MovingVehicleAlertListInteractorImpl, so
     * only that class can be supplied here, even though the field holds it by its interface type.
     */
    public MovingVehicleAlertListPresenterImpl(Context context, MovingVehicleAlertsContract.MovingVehicleAlertsListView alertListView, MovingVehicleAlertListInteractorImpl alertListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.alertListView = alertListView;
        this.alertListInteractor = alertListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Called after every assignment because onCreate reads context, map, url and serviceCode;
        // placed earlier it would send nulls and a zero code. The request therefore starts as soon
        // as the presenter is built.
        onCreate();
    }

    @Override
    public void onCreate() {
        // Passing this gives the interactor the presenter whose process methods receive the result
        // or the error.
        alertListInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processMovingVehicleAlertsContract(MovingVehicleAllAlerts movingVehicleAllAlerts) {
        alertListView.showMovingVehicleAlertsContract(movingVehicleAllAlerts);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        ShowVolleyError.getInstance().processForError(context,error);
        alertListView.showError(serviceCode,error);
    }
}
