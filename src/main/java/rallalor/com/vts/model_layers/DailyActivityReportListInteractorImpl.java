/*
 * Serves the daily activity report screen with two POST requests: the report itself and the
 * vehicle drop-down list used to choose a vehicle. volleyHandler stores the presenter and starts a
 * request whose replies come back to this object. onTaskCompleted parses JSON according to the
 * echoed service code and calls the matching presenter method; onError forwards failures. Both
 * kinds of request share the single presenter field.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DAILY_ACTIVITY_REPORT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.DailyActivityReportListContract;
import rallalor.com.vts.model.DailyActivityReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class DailyActivityReportListInteractorImpl implements DailyActivityReportListContract.DailyActivityReportListInteractor, AsyncTaskCompleteListener {

    private VolleyRequester volleyRequester;
    private DailyActivityReportListContract.DailyActivityReportListPresenter dailyActivityReportListPresenter;
    private Context context;

    @Override
    public void volleyHandler(Context context, DailyActivityReportListContract.DailyActivityReportListPresenter dailyActivityReportListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.dailyActivityReportListPresenter =dailyActivityReportListPresenter;
        // The presenter must be assigned before this line; the requester gets this object as
        // listener, so every reply or error comes back here.
        volleyRequester = new VolleyRequester(context, Request.Method.POST,url,this,map,serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // One Gson instance is created per reply. For example, a reply tagged
        // GET_VEHICLE_DROP_DOWN_LIST becomes VehicleDropDownData for processVehicleDropDownData,
        // and a reply with any unlisted code is silently dropped.
        switch (serviceCode){
            case GET_DAILY_ACTIVITY_REPORT:
                DailyActivityReport dailyActivityReport = gson.fromJson(response,DailyActivityReport.class);
                dailyActivityReportListPresenter.processDailyActivityReportData(dailyActivityReport);
                break;
            // Last case, so reaching the end of the switch without a break does not fall into
            // other code.
            case GET_VEHICLE_DROP_DOWN_LIST:
                VehicleDropDownData dropDownData = gson.fromJson(response,VehicleDropDownData.class);
                dailyActivityReportListPresenter.processVehicleDropDownData(dropDownData);
        }

    }

    /**
     * No retry or parsing happens on failure; the presenter receives the code passed in together
     * with the VolleyError.
     */
    @Override
    public void onError(int serviceCode, VolleyError error) {
        dailyActivityReportListPresenter.processError(serviceCode,error);
    }
}
