/*
 * Issues POST requests for speed data, fuel data or the vehicle drop-down list, and passes each
 * parsed reply to the matching presenter method. volleyHandler stores the presenter, then builds a
 * VolleyRequester that calls back into this object. Because the service code comes back with each
 * reply, several requests can be in flight at once and still reach the right handler. All of them
 * share the single presenter field, which the latest call sets.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_FUEL_DATA;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_SPEED_DATA;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.SpeedAndFuelReportListContract;
import rallalor.com.vts.model.FuelGraphReport;
import rallalor.com.vts.model.SpeedGraphReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class SpeedAndFuelReportListInteractorImpl implements SpeedAndFuelReportListContract.SpeedAndFuelReportListInteractor, AsyncTaskCompleteListener {


    private Context context;
    private VolleyRequester volleyRequester;
    private SpeedAndFuelReportListContract.SpeedAndFuelReportListPresenter speedAndFuelReportListPresenter;

    @Override
    public void volleyHandler(Context context, SpeedAndFuelReportListContract.SpeedAndFuelReportListPresenter speedAndFuelReportListPresenter, HashMap<String, String> map, String urlSpeedAndFuelDevice, int SERVICE_CODE) {

        this.context = context;
        this.speedAndFuelReportListPresenter = speedAndFuelReportListPresenter;
        // The volleyRequester field keeps only the most recent requester; each call replaces the
        // earlier one.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, urlSpeedAndFuelDevice, this, map, SERVICE_CODE);

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {

        Gson gson = new Gson();
        // The service code picks the target class: GET_SPEED_DATA becomes SpeedGraphReport,
        // GET_FUEL_DATA becomes FuelGraphReport and GET_VEHICLE_DROP_DOWN_LIST becomes
        // VehicleDropDownData. Any other code is ignored, and JSON that does not fit throws
        // JsonSyntaxException.
        switch (serviceCode) {
            case GET_SPEED_DATA:
                SpeedGraphReport speedGraphReport = gson.fromJson(response, SpeedGraphReport.class);
                speedAndFuelReportListPresenter.processSpeedGraphReport(speedGraphReport);
                break;
            case GET_FUEL_DATA:
                FuelGraphReport fuelGraphReport = gson.fromJson(response, FuelGraphReport.class);
                speedAndFuelReportListPresenter.processFuelGraphReport(fuelGraphReport);
                break;
            case GET_VEHICLE_DROP_DOWN_LIST:
                VehicleDropDownData vehicleDropDownData = gson.fromJson(response, VehicleDropDownData.class);
                speedAndFuelReportListPresenter.processVehicleDropDownData(vehicleDropDownData);
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int serviceCode, VolleyError error) {

        // Errors from all three request kinds arrive here; the service code tells the presenter
        // which one failed.
        speedAndFuelReportListPresenter.processError(serviceCode, error);

    }
}
