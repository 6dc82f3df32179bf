/*
 * Sends alert-related requests through VolleyRequester and turns each JSON reply into a model for
 * the presenter. volleyHandler chooses the HTTP method, hands this object to the requester as its
 * listener and stores the presenter. onTaskCompleted then parses the reply with Gson according to
 * the service code and calls the matching presenter method, while onError passes failures on
 * unchanged. Both callbacks read the stored presenter, so volleyHandler has to run first.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.ALERT_MASTER;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_ALERTS_NOTIFICATION;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_ALERT_BASEDONTYPE;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AlertListContract;
import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.model.AlertTypeMasterModel;
import rallalor.com.vts.model.Alerts;
import rallalor.com.vts.utils.VolleyRequester;

public class AlertListInteractorImpl implements AlertListContract.AlertListInteractor, AsyncTaskCompleteListener {

    private AlertListContract.AlertListPresenter alertListPresenter;
    private Context context;
    private VolleyRequester volleyRequester;

    @Override
    public void volleyHandler(Context context, AlertListContract.AlertListPresenter alertListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        // the alert type master list is fetched with GET, everything else with POST
        if (serviceCode == ALERT_MASTER) {
            // This object is passed as the listener, so replies come back through onTaskCompleted
            // and onError below.
            this.volleyRequester = new VolleyRequester(context,Request.Method.GET, url, this, map, serviceCode);
        } else {
            this.volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);

        }
        this.context = context;
        this.alertListPresenter = alertListPresenter;

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // Service codes not listed here are ignored, and the presenter gets no callback for them.
        switch (serviceCode) {

            case GET_ALERTS_NOTIFICATION:
            case GET_ALERT_BASEDONTYPE:
                // Notification alerts and type-filtered alerts share the Alerts shape and the same
                // presenter method. A null or empty response gives null, which is passed on as is.
                Alerts alerts = gson.fromJson(response, Alerts.class);
                alertListPresenter.processAlert(alerts);
                break;
            case ALERT_MASTER:
                AlertTypeMasterModel alertTypeMasterModel = gson.fromJson(response, AlertTypeMasterModel.class);
                alertListPresenter.processAlertTypeMasterModel(alertTypeMasterModel);
                break;

        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // The service code is forwarded with the error so the presenter can tell which request
        // failed.
        alertListPresenter.processError(serviceCode, error);
    }
}
