/*
 * Backs the daily fuel consumption report screen, issuing POST requests either for the report or
 * for the vehicle drop-down list. volleyHandler records the presenter and request details, then
 * builds a VolleyRequester that reports back to this object. onTaskCompleted uses the echoed
 * service code to choose between DailyFuelConsumption and VehicleDropDownData and hands the result
 * to the presenter; onError passes failures on. Each new request replaces the stored presenter,
 * map, url and code.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DAILY_FUEL_CONSUMPTION_REPORT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.DailyFuelConsumptionReportListContract;
import rallalor.com.vts.model.DailyFuelConsumption;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class DailyFuelConsumptionReportListInteractorImpl implements DailyFuelConsumptionReportListContract.DailyFuelConsumptionReportListInteractor, AsyncTaskCompleteListener {

    /**
     * These four fields hold the most recent request; only volleyHandler writes them, and the
     * callbacks use their own arguments instead.
     */
    private HashMap<String,String> map;
    private VolleyRequester volleyRequester;
    private String url;
    private int serviceCode;
    private DailyFuelConsumptionReportListContract.DailyFuelConsumptionReportListPresenter dailyFuelConsumptionReportListPresenter;
    private Context context;

    @Override
    public void volleyHandler(Context context, DailyFuelConsumptionReportListContract.DailyFuelConsumptionReportListPresenter dailyFuelConsumptionReportListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.dailyFuelConsumptionReportListPresenter = dailyFuelConsumptionReportListPresenter;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Constructing the requester with this object as listener is the only step that sends the
        // request; no other call on it appears here.
        volleyRequester = new VolleyRequester(context, Request.Method.POST,url,this,map,serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // The branch comes from the serviceCode argument, so a reply for the drop-down list is
        // parsed correctly even if a report request was issued after it.
        switch (serviceCode){
            case GET_DAILY_FUEL_CONSUMPTION_REPORT:
                DailyFuelConsumption dailyFuelConsumption = gson.fromJson(response,DailyFuelConsumption.class);
                dailyFuelConsumptionReportListPresenter.processDailyFuelConsumptionData(dailyFuelConsumption);
                break;
            // An empty reply body makes Gson return null, which the presenter then receives as the
            // drop-down data.
            case GET_VEHICLE_DROP_DOWN_LIST:
                VehicleDropDownData dropDownData = gson.fromJson(response,VehicleDropDownData.class);
                dailyFuelConsumptionReportListPresenter.processVehicleDropDownData(dropDownData);
        }

    }

    /**
     * The failed request's own code is forwarded, which lets the presenter tell a report failure
     * from a drop-down failure.
     */
    @Override
    public void onError(int serviceCode, VolleyError error) {
        dailyFuelConsumptionReportListPresenter.processError(serviceCode,error);
    }
}
