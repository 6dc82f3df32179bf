/*
 * Fetches the device list as soon as it is constructed and passes the result or the error to the
 * view. The constructor stores its six arguments and calls onCreate, which hands the context,
 * parameter map, URL, service code and this presenter to the interactor's volleyHandler;
 * processDevicesList and processError are the two callbacks.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.DeviceListContract;
import rallalor.com.vts.model.Devices;
import rallalor.com.vts.utils.ShowVolleyError;

public class DeviceListPresenterImpl implements DeviceListContract.DeviceListPresenter {

    private Context mContext;
    private DeviceListContract.DeviceListView deviceListView;
    private DeviceListContract.DeviceListInteractor deviceListInteractor;
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;

    public DeviceListPresenterImpl(Context mContext,
                                   DeviceListContract.DeviceListView deviceListView,
                                   DeviceListContract.DeviceListInteractor deviceListInteractor,
                                   HashMap<String,String> map,
                                   String url,
                                   int serviceCode) {
        this.mContext = mContext;
        this.deviceListView = deviceListView;
        this.deviceListInteractor = deviceListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Every field is assigned before this call because onCreate reads them.
        onCreate();
    }

    @Override
    public void onCreate() {
        deviceListInteractor.volleyHandler(mContext,this,map,url,serviceCode);
    }

    @Override
    public void processDevicesList(Devices devices) {
        deviceListView.showDevicesList(devices);
    }

    @Override
    public void processError(int error, VolleyError errorMsg) {
        // ShowVolleyError gets the error before the view does.
        ShowVolleyError.getInstance().processForError(mContext,errorMsg);
        deviceListView.showError(error,errorMsg);
    }
}
