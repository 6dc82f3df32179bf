/*
 * Connects the expense summary report presenter to HTTP POST calls. volleyHandler records the
 * caller's context, presenter and request inputs, then builds a VolleyRequester with this object
 * as the completion listener. The listener callbacks later turn the JSON reply into model objects
 * for the presenter. Each volleyHandler call overwrites every field, so replies and errors go to
 * the presenter from the most recent call.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_EXPENSE_SUMMARY;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.ExpenseSummaryReportListContract;
import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class ExpenseSummaryReportListInteractorImpl implements ExpenseSummaryReportListContract.ExpenseSummaryReportListInteractor, AsyncTaskCompleteListener {

    private Context context;
    private VolleyRequester volleyRequester;
    private ExpenseSummaryReportListContract.ExpenseSummaryReportListPresenter expenseSummaryReportListPresenter;
    /**
     * These copies of the latest request's inputs are replaced on each volleyHandler call, and
     * onError reads serviceCode from here.
     */
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    @Override
    public void volleyHandler(Context context, ExpenseSummaryReportListContract.ExpenseSummaryReportListPresenter expenseSummaryReportListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.expenseSummaryReportListPresenter = expenseSummaryReportListPresenter;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Only GET_EXPENSE_SUMMARY uses the constructor overload with the leading true flag; every
        // other code, such as GET_VEHICLE_DROP_DOWN_LIST, uses the plain one.
        if (serviceCode == GET_EXPENSE_SUMMARY) {
            volleyRequester = new VolleyRequester(true, context, Request.Method.POST, url, this, map, serviceCode);
        } else {
            volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
        }
    }

    @Override
    public void onTaskCompleted(String responseObj, int serviceCode, Context context) {
        Gson gson = new Gson();
        // A code matching neither case is ignored, so the presenter gets no call for it.
        switch (serviceCode) {
            case GET_EXPENSE_SUMMARY:
                // The expense reply is a JSON array, so a TypeToken captures the generic List
                // type, which a plain class literal cannot express; a malformed body makes Gson
                // throw, and nothing here catches it.
                List<ExpenseSummaryReportList> expenseSummaryReportList = gson.fromJson(responseObj, new TypeToken<List<ExpenseSummaryReportList>>() {
                }.getType());
                expenseSummaryReportListPresenter.processExpenseSummaryReport(expenseSummaryReportList);
                break;
            case GET_VEHICLE_DROP_DOWN_LIST:
                VehicleDropDownData vehicleData = gson.fromJson(responseObj, VehicleDropDownData.class);
                expenseSummaryReportListPresenter.processVehicleDropDownData(vehicleData);
                break;
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Reports the code saved by the latest volleyHandler call rather than the one this
        // callback received.
        expenseSummaryReportListPresenter.processError(this.serviceCode, error);
    }
}
