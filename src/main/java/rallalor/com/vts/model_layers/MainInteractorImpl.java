package rallalor.com.vts.model_layers;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.MainContract;
import rallalor.com.vts.model.AllVehicleCount;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.MovingVehicle;
import rallalor.com.vts.model.ParkingSummaryCount;
import rallalor.com.vts.utils.VolleyRequester;

/**
 * Loads dashboard data: all vehicles (2), moving vehicles (5), vehicle counts (7) and parking
 * summary counts (56).
 */
public class MainInteractorImpl implements MainContract.MainInteractor, AsyncTaskCompleteListener {

    private Context context;
    private MainContract.MainPresenter mainPresenter;
    private VolleyRequester volleyRequester;

    @Override
    public void volleyHandler(Context context, MainContract.MainPresenter mainPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.mainPresenter = mainPresenter;
        // Only code 62 uses the requester form with the leading true flag. No case in
        // onTaskCompleted handles 62.
        if(serviceCode == 62){
            volleyRequester = new VolleyRequester(true, context, Request.Method.POST, url, this, map, serviceCode);
        } else {
            volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
        }
    }

    @Override
    public void onTaskCompleted(String responseObj, int serviceCode, Context context) {
        Gson gson = new Gson();
        // Codes not listed are ignored. Gson returns null for an empty body and throws on
        // malformed JSON.
        switch (serviceCode) {
            case 2:
                AllVehicles allVehicles = gson.fromJson(responseObj, AllVehicles.class);
                mainPresenter.setAllVehicleData(allVehicles);
                break;
            case 5:
                MovingVehicle movingVehicle = gson.fromJson(responseObj, MovingVehicle.class);
                mainPresenter.setMovingVehicleList(movingVehicle);
                break;
            case 7:
                AllVehicleCount allVehicleCount = gson.fromJson(responseObj, AllVehicleCount.class);
                mainPresenter.processAllVehicleCount(allVehicleCount);
                break;
            case 56:
                ParkingSummaryCount parkingSummaryCount = gson.fromJson(responseObj, ParkingSummaryCount.class);
                mainPresenter.setParkingSummryCount(parkingSummaryCount);
                break;

        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Errors reach the presenter with the code the requester gives.
        mainPresenter.processError(serviceCode, error);
    }

}
