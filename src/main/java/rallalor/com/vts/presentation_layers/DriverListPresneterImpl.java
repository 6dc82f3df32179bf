/*
 * Fetches the driver list on construction and passes the result or error to the view. The
 * constructor stores its arguments and calls onCreate, which passes the context, parameter map,
 * URL, service code and this presenter to the interactor's volleyHandler.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.DriverListContract;
import rallalor.com.vts.model.Drivers;
import rallalor.com.vts.model_layers.DriverListInteractorImpl;
import rallalor.com.vts.utils.ShowVolleyError;

public class DriverListPresneterImpl implements DriverListContract.DriverListPresenter {

    private Context context;
    private DriverListContract.DriverListView driverListView;
    /**
     * Typed as the concrete DriverListInteractorImpl rather than a contract interface, so callers
     * must supply that class.
     */
    private DriverListInteractorImpl driverListInteractor;
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;

    public DriverListPresneterImpl(Context context,
                                   DriverListContract.DriverListView driverListView,
                                   DriverListInteractorImpl driverListInteractor,
                                   HashMap<String,String> map,
                                   String url,int serviceCode) {

        this.context = context;
        this.driverListView = driverListView;
        this.driverListInteractor = driverListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Called last so that onCreate sees the assigned fields.
        onCreate();
    }

    @Override
    public void onCreate() {
        driverListInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processDriverList(Drivers driverList) {
        driverListView.showDrivers(driverList);
    }

    @Override
    public void processError(int error, VolleyError errorMsg) {
        // The view is told of the error before ShowVolleyError receives it.
        driverListView.showError(error,errorMsg);
        ShowVolleyError.getInstance().processForError(context,errorMsg);
    }
}
