/*
 * Supports the driver expense report screen with POST requests for the expense summary or the
 * vehicle drop-down list. volleyHandler records the presenter and request details and builds the
 * requester, using a different VolleyRequester constructor with an extra true argument for
 * GET_DRIVER_EXPENSE. onTaskCompleted parses the summary reply as a JSON array into a list and the
 * drop-down reply as a single object, then calls the matching presenter method. onError reports
 * the code stored by the latest volleyHandler call.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DRIVER_EXPENSE;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.DriverExpenseReportListContract;
import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class DriverExpenseReportListInteractorImpl implements DriverExpenseReportListContract.DriverExpenseReportListInteractor, AsyncTaskCompleteListener {


    private HashMap<String, String> map;
    private VolleyRequester volleyRequester;
    private String url;
    private int serviceCode;
    private DriverExpenseReportListContract.DriverExpenseReportListPresenter driverExpenseReportListPresenter;
    private Context context;

    @Override
    public void volleyHandler(Context context, DriverExpenseReportListContract.DriverExpenseReportListPresenter driverExpenseReportListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.driverExpenseReportListPresenter = driverExpenseReportListPresenter;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Only the expense summary request uses the constructor with the leading true; every other
        // code takes the standard one.
        if(serviceCode==GET_DRIVER_EXPENSE) {
            volleyRequester = new VolleyRequester(true,context, Request.Method.POST, url, this, map, serviceCode);
        }else{
            volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        switch (serviceCode) {
            case GET_DRIVER_EXPENSE:
                // A TypeToken is needed because List<ExpenseSummaryReportList>.class cannot be
                // written under type erasure; it keeps the element type so Gson builds real
                // ExpenseSummaryReportList objects.
                Type type = new TypeToken<List<ExpenseSummaryReportList>>() {
                }.getType();
                // The reply must be a top-level JSON array. For example, "[]" gives an empty list
                // and two array elements give a list of size two; a top-level object throws from
                // here.
                List<ExpenseSummaryReportList> expenseSummaryReportList = gson.fromJson(response, type);
                driverExpenseReportListPresenter.processExpenseSummaryReport(expenseSummaryReportList);
                break;
            case GET_VEHICLE_DROP_DOWN_LIST:
                VehicleDropDownData dropDownData = gson.fromJson(response, VehicleDropDownData.class);
                driverExpenseReportListPresenter.processVehicleDropDownData(dropDownData);
                // Codes other than these two fall out of the switch with no presenter call.
                break;
        }
    }

    /**
     * Forwards this.serviceCode, the code of the most recent volleyHandler call, not the
     * serviceCode argument; with overlapping requests the reported code can belong to the other
     * request.
     */
    @Override
    public void onError(int serviceCode, VolleyError error) {
        driverExpenseReportListPresenter.processError(this.serviceCode, error);
    }
}
