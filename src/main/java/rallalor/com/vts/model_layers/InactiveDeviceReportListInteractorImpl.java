/*
 * Requests the inactive device report by POST and gives the decoded InactiveDeviceReport to its
 * presenter. volleyHandler keeps the presenter and context, then builds a VolleyRequester with
 * this object as the listener. Results arrive through onTaskCompleted and failures through
 * onError.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DEVICE_REPORT;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.InactiveDeviceReportListContract;
import rallalor.com.vts.model.InactiveDeviceReport;
import rallalor.com.vts.utils.VolleyRequester;

public class InactiveDeviceReportListInteractorImpl implements InactiveDeviceReportListContract.InactiveDeviceReportListInteractor, AsyncTaskCompleteListener {

    private Context context;
    private VolleyRequester volleyRequester;
    private InactiveDeviceReportListContract.InactiveDeviceReportListPresenter inactiveDeviceReportListPresenter;

    @Override
    public void volleyHandler(Context context, InactiveDeviceReportListContract.InactiveDeviceReportListPresenter inactiveDeviceReportListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.inactiveDeviceReportListPresenter = inactiveDeviceReportListPresenter;
        this.context = context;
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String responseObj, int serviceCode, Context context) {
        Gson gson = new Gson();
        // Only GET_DEVICE_REPORT is decoded; a reply tagged with another code produces no
        // presenter call, while a body Gson cannot parse throws out of this method.
        if (serviceCode == GET_DEVICE_REPORT) {
            InactiveDeviceReport inactiveDeviceReport = gson.fromJson(responseObj, InactiveDeviceReport.class);
            inactiveDeviceReportListPresenter.processInactiveDeviceData(inactiveDeviceReport);
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Errors reach the presenter whatever their code, unlike successes.
        inactiveDeviceReportListPresenter.processError(serviceCode, error);
    }

}
