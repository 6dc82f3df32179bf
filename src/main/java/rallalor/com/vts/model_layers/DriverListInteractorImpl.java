/*
 * Fetches the driver list with a POST request and hands the parsed Drivers object to the driver
 * list presenter. volleyHandler sets the presenter and starts the request with this object as
 * listener; onTaskCompleted handles GET_DRIVERS replies, and onError forwards failures.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DRIVERS;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.DriverListContract;
import rallalor.com.vts.model.Drivers;
import rallalor.com.vts.utils.VolleyRequester;

public class DriverListInteractorImpl implements DriverListContract.DriverListInteractor, AsyncTaskCompleteListener {

    /**
     * Has no access modifier, so other classes in this package can read or replace the presenter
     * that replies are sent to.
     */
    DriverListContract.DriverListPresenter driverListPresenter;
    private Context context;
    private VolleyRequester volleyRequester;
    @Override
    public void volleyHandler(Context context, DriverListContract.DriverListPresenter driverListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.driverListPresenter = driverListPresenter;
        // The presenter is assigned first, so it is already set when the reply comes back to this
        // listener.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map,serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // Only GET_DRIVERS is handled; any other echoed code produces no presenter call.
        switch (serviceCode) {
            case GET_DRIVERS:
                Drivers drivers = gson.fromJson(response, Drivers.class);
                driverListPresenter.processDriverList(drivers);
        }

    }

    /**
     * The code and VolleyError are passed through unchanged for the presenter to act on.
     */
    @Override
    public void onError(int serviceCode, VolleyError error) {
        driverListPresenter.processError(serviceCode, error);
    }
}
