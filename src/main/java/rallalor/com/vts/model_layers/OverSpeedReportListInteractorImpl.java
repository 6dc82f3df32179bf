/*
 * Fetches the vehicle list, the vehicle drop-down entries and the speed report through POST
 * requests, and feeds each parsed reply to the presenter. volleyHandler stores the presenter first
 * and then creates the VolleyRequester, passing itself as listener. onTaskCompleted parses the
 * reply into the model that matches the service code, and onError forwards failures. Several
 * requests can share one interactor because each reply carries its own service code.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_SPEED_REPORT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLES;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.OverSpeedReportListContract;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.SpeedReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class OverSpeedReportListInteractorImpl implements OverSpeedReportListContract.OverSpeedReportListInteractor,AsyncTaskCompleteListener {


    private Context context;
    private VolleyRequester volleyRequester;
    private OverSpeedReportListContract.OverSpeedReportListPresenter overSpeedReportListPresenter;

    @Override
    public void volleyHandler(Context context, OverSpeedReportListContract.OverSpeedReportListPresenter overSpeedReportListPresenter, HashMap<String, String> map, String urlGetAllVehicles, int SERVICE_CODE) {

        this.context = context;
        this.overSpeedReportListPresenter = overSpeedReportListPresenter;
        // The requester is created without being kept in the volleyRequester field. The presenter
        // is stored on the lines above, so it is already set when a reply is delivered.
        new VolleyRequester(context,Request.Method.POST,urlGetAllVehicles,this,map,SERVICE_CODE);

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {

        // One Gson instance serves whichever branch runs: GET_VEHICLES yields AllVehicles,
        // GET_SPEED_REPORT yields SpeedReport and GET_VEHICLE_DROP_DOWN_LIST yields
        // VehicleDropDownData. Unknown codes do nothing. JSON that does not match throws
        // JsonSyntaxException before the presenter is reached.
        Gson gson = new Gson();
        switch(serviceCode){
            case GET_VEHICLES:
                AllVehicles allVehicles= gson.fromJson(response,AllVehicles.class);
                overSpeedReportListPresenter.setVehicles(allVehicles);
                break;
            case GET_SPEED_REPORT:
                SpeedReport overSpeedReport=gson.fromJson(response, SpeedReport.class);
                overSpeedReportListPresenter.processSpeedReport(overSpeedReport);
                break;
            case GET_VEHICLE_DROP_DOWN_LIST:
                VehicleDropDownData vehicleDropDownData=gson.fromJson(response,VehicleDropDownData.class);
                overSpeedReportListPresenter.processVehicleDropDownData(vehicleDropDownData);
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int serviceCode, VolleyError error) {

        // The presenter decides how to show the failure; the service code identifies which of the
        // three requests failed.
        overSpeedReportListPresenter.processError(serviceCode, error);

    }
}
