/*
 * Sends a POST request for either the expense summary report or the vehicle drop-down list, then
 * turns the JSON reply into model objects for the presenter. volleyHandler stores its arguments
 * and builds a VolleyRequester with this object as the listener. The reply comes back through
 * onTaskCompleted, which picks the Gson target type by service code, or through onError. Both
 * callbacks use the presenter stored by volleyHandler, so that call must come first.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_EXPENSE;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.VehicleExpenseReportListContract;
import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class VehicleExpenseReportListInteractorImpl implements VehicleExpenseReportListContract.VehicleExpenseReportListInteractor, AsyncTaskCompleteListener {

    private VehicleExpenseReportListContract.VehicleExpenseReportListPresenter vehicleExpenseReportListPresenter;
    private Context context;
    private VolleyRequester volleyRequester;
    private String url;
    private HashMap<String, String> map;
    private int serviceCode;

    @Override
    public void volleyHandler(Context context, VehicleExpenseReportListContract.VehicleExpenseReportListPresenter vehicleExpenseReportListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.vehicleExpenseReportListPresenter = vehicleExpenseReportListPresenter;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // 44: expense summary report request
        if (serviceCode == GET_VEHICLE_EXPENSE) {
            // Only the expense report request uses the constructor with the extra leading true
            // argument. The drop-down list and any other code use the shorter form.
            volleyRequester = new VolleyRequester(true, context, Request.Method.POST, url, this, map, serviceCode);
        } else {
            volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // There is no default branch, so a reply tagged with any other service code is parsed by
        // nothing and reaches no presenter method.
        switch (serviceCode) {
            case GET_VEHICLE_EXPENSE:
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // a List of ExpenseSummaryReportList objects instead of raw maps. A JSON array []
                // yields an empty list, which is still passed on.
                List<ExpenseSummaryReportList> list = gson.fromJson(response, new TypeToken<List<ExpenseSummaryReportList>>() {
                }.getType());
                vehicleExpenseReportListPresenter.processExpenseSummaryReport(list);
                break;
            case GET_VEHICLE_DROP_DOWN_LIST:
                VehicleDropDownData vehicleDropDownData = gson.fromJson(response, VehicleDropDownData.class);
                vehicleExpenseReportListPresenter.processVehicleDropDownData(vehicleDropDownData);
                break;
        }
    }

    @Override
    public void onError(int id, VolleyError volleyError) {
        vehicleExpenseReportListPresenter.processError(serviceCode, volleyError);
    }
}
