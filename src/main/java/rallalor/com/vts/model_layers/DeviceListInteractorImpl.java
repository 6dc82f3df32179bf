/*
 * Loads the device list with a POST request and hands the parsed Devices object to the device list
 * presenter. volleyHandler starts the request with this object as listener; onTaskCompleted parses
 * GET_DEVICES replies, and onError forwards failures.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DEVICES;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.DeviceListContract;
import rallalor.com.vts.model.Devices;
import rallalor.com.vts.utils.VolleyRequester;

public class DeviceListInteractorImpl implements DeviceListContract.DeviceListInteractor, AsyncTaskCompleteListener {

    private Context context;
    private VolleyRequester volleyRequester;
    private DeviceListContract.DeviceListPresenter deviceListPresenter;
    @Override
    public void volleyHandler(Context mContext, DeviceListContract.DeviceListPresenter deviceListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        // The requester is built before the presenter is stored; this relies on the reply coming
        // after volleyHandler returns, since the callbacks read that field.
        volleyRequester = new VolleyRequester(mContext, Request.Method.POST,url,this,map,serviceCode);
        this.deviceListPresenter =deviceListPresenter;
        this.context = mContext;
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context mContext) {
        Gson gson = new Gson();
        // Only GET_DEVICES is handled; other codes are dropped without notifying the presenter.
        switch (serviceCode){
            case GET_DEVICES:
                Devices devices = gson.fromJson(response,Devices.class);
                deviceListPresenter.processDevicesList(devices);
        }
    }

    /**
     * Passes the code and error on unchanged for the presenter to display.
     */
    @Override
    public void onError(int serviceCode, VolleyError error) {
        deviceListPresenter.processError(serviceCode,error);
    }
}
