/*
 * Supplies the monthly report presenter with daily and monthly vehicle-wise reports and the
 * vehicle drop-down list over HTTP POST. volleyHandler records its arguments in fields and builds
 * a VolleyRequester that calls back into this object. Both report codes decode into the same
 * MonthlyReport model and reach processMonthlyReport, so only the call order tells them apart.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DAILY_REPORTS_VEHICLE_WISE;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_MONTHLY_REPORTS_VEHICLE_WISE;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.MonthlyReportContract;
import rallalor.com.vts.model.MonthlyReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class MonthlyReportInteractorImpl implements MonthlyReportContract.MonthlyReportInteractor, AsyncTaskCompleteListener {

    private Context context;
    private VolleyRequester volleyRequester;
    private MonthlyReportContract.MonthlyReportPresenter monthlyReportPresenter;
    /**
     * These copies of the latest request's map, url and code are overwritten by each volleyHandler
     * call, and onError reads serviceCode from here.
     */
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    @Override
    public void volleyHandler(Context context, MonthlyReportContract.MonthlyReportPresenter monthlyReportPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.monthlyReportPresenter = monthlyReportPresenter;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String responseObj, int serviceCode, Context context) {
        Gson gson = new Gson();
        switch (serviceCode) {
            // Daily and monthly replies are decoded with the same class and passed to the same
            // presenter method.
            case GET_DAILY_REPORTS_VEHICLE_WISE:
                MonthlyReport monthlyReport = gson.fromJson(responseObj, MonthlyReport.class);
                monthlyReportPresenter.processMonthlyReport(monthlyReport);
                break;
            case GET_MONTHLY_REPORTS_VEHICLE_WISE:
                MonthlyReport overSpeed = gson.fromJson(responseObj, MonthlyReport.class);
                monthlyReportPresenter.processMonthlyReport(overSpeed);
                break;
            // Drop-down data goes to a separate presenter method, so it never mixes with report
            // results.
            case GET_VEHICLE_DROP_DOWN_LIST:
                VehicleDropDownData vehicleData = gson.fromJson(responseObj, VehicleDropDownData.class);
                monthlyReportPresenter.processVehicleDropDownData(vehicleData);
                break;
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Only the three request codes reach the presenter on failure, and any other code is
        // dropped; each forwarded error carries the code stored by the latest volleyHandler call
        // instead of this callback's argument.
        switch (serviceCode) {
            case GET_DAILY_REPORTS_VEHICLE_WISE:
                monthlyReportPresenter.processError(this.serviceCode, error);
                break;
            case GET_MONTHLY_REPORTS_VEHICLE_WISE:
                monthlyReportPresenter.processError(this.serviceCode, error);
                break;
            case GET_VEHICLE_DROP_DOWN_LIST:
                monthlyReportPresenter.processError(this.serviceCode, error);
                break;
        }
    }

}
