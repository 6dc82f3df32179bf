/*
 * Supports the daily movement list screen with POST requests for a vehicle's location history or
 * for the vehicle drop-down list. volleyHandler stores the presenter and fires the request, and
 * the reply comes back to this object. onTaskCompleted parses it as DailyMoving or
 * VehicleDropDownData according to the echoed service code and calls the matching presenter
 * method; onError forwards failures.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DAILY_DATA;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.DailyMovingListContract;
import rallalor.com.vts.model.DailyMoving;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class DailyMovingListInteractorImpl implements DailyMovingListContract.DailyMovingListInteractor, AsyncTaskCompleteListener {
    private DailyMovingListContract.DailyMovingListPresenter dailyMovingListPresenter;
    private Context context;

    @Override
    public void volleyHandler(Context context, DailyMovingListContract.DailyMovingListPresenter dailyMovingListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.dailyMovingListPresenter = dailyMovingListPresenter;
        this.context = context;
        // The requester is not kept in a field; the only link back is this object registered as
        // its listener, so results arrive only through the callbacks below.
        new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // For example, a reply tagged GET_DAILY_DATA is parsed as DailyMoving and passed to
        // processLocHistory; codes not listed are ignored.
        switch (serviceCode) {
            case GET_DAILY_DATA:
                DailyMoving dailyMoving = gson.fromJson(response, DailyMoving.class);
                dailyMovingListPresenter.processLocHistory(dailyMoving);
                break;
            // Falls to the end of the switch without a break, which is harmless because this is
            // the last case.
            case GET_VEHICLE_DROP_DOWN_LIST:
                VehicleDropDownData dropDownData = gson.fromJson(response,VehicleDropDownData.class);
                dailyMovingListPresenter.processVehicleDropDownData(dropDownData);
        }

    }

    /**
     * Uses the serviceCode argument, so the presenter learns which of the two request types
     * failed.
     */
    @Override
    public void onError(int serviceCode, VolleyError error) {
        dailyMovingListPresenter.processError(serviceCode, error);
    }
}
