/*
 * Requests the warehouse list over POST and gives the Gson-parsed Warehouse object to the
 * warehouse list presenter. volleyHandler stores the presenter and creates a VolleyRequester with
 * this object as the listener. onTaskCompleted reacts only to GET_WAREHOUSE, and onError forwards
 * the code and error unchanged.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_WAREHOUSE;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.WarehouseListContract;
import rallalor.com.vts.model.Warehouse;
import rallalor.com.vts.utils.VolleyRequester;

public class WarehouseListInteractorImpl implements WarehouseListContract.WarehouseListInteractor, AsyncTaskCompleteListener {

    private VolleyRequester volleyRequester;
    private WarehouseListContract.WarehouseListPresenter warehouseListPresenter;
    private Context context;

    @Override
    public void volleyHandler(Context context, WarehouseListContract.WarehouseListPresenter warehouseListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.warehouseListPresenter = warehouseListPresenter;
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // Only GET_WAREHOUSE is handled, so replies carrying other codes are ignored.
        switch (serviceCode) {
            case GET_WAREHOUSE:
                // An empty reply string makes Gson return null, which the presenter receives
                // unchanged. Malformed JSON throws out of this callback uncaught.
                Warehouse warehouse = gson.fromJson(response, Warehouse.class);
                warehouseListPresenter.processWarehouseList(warehouse);
                break;
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError volleyError) {
        warehouseListPresenter.processError(serviceCode,volleyError);
    }
}
