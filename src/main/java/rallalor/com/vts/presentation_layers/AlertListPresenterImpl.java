/*
 * Presenter for the alert list. On construction it immediately asks the interactor to run the
 * request described by map, url and serviceCode, passing itself as the callback target. The
 * interactor later calls processAlert or processAlertTypeMasterModel, each of which forwards its
 * model to the view, or processError, which reports the failure twice.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AlertListContract;
import rallalor.com.vts.model.AlertTypeMasterModel;
import rallalor.com.vts.model.Alerts;
import rallalor.com.vts.utils.ShowVolleyError;

public class AlertListPresenterImpl implements AlertListContract.AlertListPresenter {

    private AlertListContract.AlertListView alertListView;
    private AlertListContract.AlertListInteractor alertListInteractor;
    private Context context;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public AlertListPresenterImpl(Context context, AlertListContract.AlertListView alertListView, AlertListContract.AlertListInteractor alertListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.alertListView = alertListView;
        this.alertListInteractor = alertListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // This call comes last so every field is assigned before the interactor receives this
        // presenter. Placed earlier, it would send a null map, url or context.
        onCreate();
    }

    @Override
    public void onCreate() {
        alertListInteractor.volleyHandler(context, this, map, url, serviceCode);
    }

    @Override
    public void processAlert(Alerts alerts) {
        alertListView.showAlertList(alerts);
    }

    @Override
    public void processAlertTypeMasterModel(AlertTypeMasterModel alertTypeMasterModel) {
        alertListView.setAlertTypeMasterModel(alertTypeMasterModel);
    }

    @Override
    public void processError(int sc, VolleyError volleyError) {
        // The shared ShowVolleyError handler runs first, and then the view receives the failing
        // service code so it can react per request.
        ShowVolleyError.getInstance().processForError(context, volleyError);
        alertListView.showError(sc, volleyError);
    }
}
