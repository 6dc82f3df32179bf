/*
 * Loads the category-wise expense summary and the vehicle drop-down list, both through POST
 * requests with this object as listener. volleyHandler stores the presenter, URL, map and service
 * code and chooses which VolleyRequester constructor to call. onTaskCompleted parses the reply by
 * service code, using a generic list type for the expense summary, and calls the matching
 * presenter method. onError reports the service code saved by the latest volleyHandler call.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_CATEGORY_WISE_EXPENSE;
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
import rallalor.com.vts.interfaces.CategoryWiseExpenseReportListContract;
import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class CategoryWiseExpenseReportListInteractorImpl implements CategoryWiseExpenseReportListContract.CategoryWiseExpenseReportListInteractor, AsyncTaskCompleteListener {

    private Context context;
    private String url;
    private int serviceCode;
    private HashMap<String, String> map;
    private VolleyRequester volleyRequester;
    /**
     * This field has no access modifier, so other classes in this package can read or replace the
     * presenter.
     */
    CategoryWiseExpenseReportListContract.CategoryWiseExpenseReportListPresenter categoryWiseExpenseReportListPresenter;

    @Override
    public void volleyHandler(Context context, CategoryWiseExpenseReportListContract.CategoryWiseExpenseReportListPresenter categoryWiseExpenseReportListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.categoryWiseExpenseReportListPresenter = categoryWiseExpenseReportListPresenter;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;

        // Only the expense summary request is built with the extra boolean argument true; the
        // drop-down request uses the constructor without it.
        if (serviceCode == GET_CATEGORY_WISE_EXPENSE) {
            volleyRequester = new VolleyRequester(true, context, Request.Method.POST, url, this, map, serviceCode);
        } else
            volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {

        Gson gson = new Gson();
        switch (serviceCode) {
            case GET_CATEGORY_WISE_EXPENSE:
                // The anonymous TypeToken subclass keeps the generic element type that erasure
                // would otherwise drop, so Gson builds ExpenseSummaryReportList objects. The reply
                // must therefore be a top-level JSON array, not an object.
                Type expenseSummaryList = new TypeToken<List<ExpenseSummaryReportList>>() {
                }.getType();
                List<ExpenseSummaryReportList> expenseSummaryReportLists = gson.fromJson(response, expenseSummaryList);
                categoryWiseExpenseReportListPresenter.processExpenseSummaryReport(expenseSummaryReportLists);
                break;
            case GET_VEHICLE_DROP_DOWN_LIST:
                // The drop-down reply is a single JSON object parsed into VehicleDropDownData.
                VehicleDropDownData vehicleDropDownData = gson.fromJson(response, VehicleDropDownData.class);
                categoryWiseExpenseReportListPresenter.processVehicleDropDownData(vehicleDropDownData);
                break;

        }

    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Sends this.serviceCode, the code saved by the most recent volleyHandler call, rather
        // than the parameter. With two requests in flight, the code reported is that of the
        // request started later.
        categoryWiseExpenseReportListPresenter.processError(this.serviceCode, error);
    }
}
