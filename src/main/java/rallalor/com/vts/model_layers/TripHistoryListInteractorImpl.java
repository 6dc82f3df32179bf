/*
 * Fetches trip history and the vehicle drop-down list by POST, logs each raw reply, and passes the
 * parsed model to the presenter. volleyHandler stores the presenter before creating the
 * VolleyRequester with this object as listener, so replies can be routed as soon as they come.
 * onTaskCompleted picks the model by service code, and onError forwards failures with that code.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRIPHISTORYLIST;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.TripHistoryListContract;
import rallalor.com.vts.model.TripHistory;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.VolleyRequester;

public class TripHistoryListInteractorImpl implements TripHistoryListContract.TripHistoryListInteractor, AsyncTaskCompleteListener {

    private VolleyRequester volleyRequester;
    private TripHistoryListContract.TripHistoryListPresenter mTripHistoryListPresenter;
    private Context mContext;

    @Override
    public void volleyHandler(Context context, TripHistoryListContract.TripHistoryListPresenter tripHistoryListPresenter, HashMap<String, String> map, String urlTripHistory, int SERVICE_CODE) {
        this.mTripHistoryListPresenter=tripHistoryListPresenter;
        this.mContext = context;
        volleyRequester = new VolleyRequester(context, Request.Method.POST, urlTripHistory, this, map,SERVICE_CODE);

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        // Every reply is written to the Android log at info level under the tag "response" before
        // it is parsed, whatever its service code.
        Log.i("response",response);
        Gson gson=new Gson();
        // GET_TRIPHISTORYLIST yields TripHistory for showTripHistoryList, and
        // GET_VEHICLE_DROP_DOWN_LIST yields VehicleDropDownData. Other codes are logged but
        // otherwise ignored. Mismatched JSON throws JsonSyntaxException after the log line has
        // run.
        switch (serviceCode) {
            case GET_TRIPHISTORYLIST:
                TripHistory tripHistory=gson.fromJson(response, TripHistory.class);
                mTripHistoryListPresenter.showTripHistoryList(tripHistory);
                break;
            case GET_VEHICLE_DROP_DOWN_LIST:
                VehicleDropDownData vehicleDropDownData=gson.fromJson(response,VehicleDropDownData.class);
                mTripHistoryListPresenter.processVehicleDropDownData(vehicleDropDownData);
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Failures for both request kinds reach the presenter with their service code, so it can
        // tell which load failed.
        mTripHistoryListPresenter.processError(serviceCode,error);
    }
}
