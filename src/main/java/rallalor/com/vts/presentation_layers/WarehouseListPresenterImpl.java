/*
 * Presenter for the warehouse list. It sends its request from the constructor through the
 * interactor, registering itself as the callback, and passes the returned Warehouse data or the
 * error on to the view.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.WarehouseListContract.WarehouseListInteractor;
import rallalor.com.vts.interfaces.WarehouseListContract.WarehouseListPresenter;
import rallalor.com.vts.interfaces.WarehouseListContract.WarehouseListView;
import rallalor.com.vts.model.Warehouse;
import rallalor.com.vts.utils.ShowVolleyError;

public class WarehouseListPresenterImpl implements WarehouseListPresenter {

    private Context context;
    private WarehouseListView warehouseListView;
    private WarehouseListInteractor warehouseListInteractor;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public WarehouseListPresenterImpl(Context context, WarehouseListView warehouseListView, WarehouseListInteractor warehouseListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.warehouseListView = warehouseListView;
        this.warehouseListInteractor = warehouseListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;

        // This must come after the field assignments because onCreate reads them.
        onCreate();

    }

    @Override
    public void onCreate() {
        warehouseListInteractor.volleyHandler(context, this, map, url, serviceCode);
    }

    @Override
    public void processWarehouseList(Warehouse warehouseList) {
        warehouseListView.showWarehouselist(warehouseList);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        // Here the view hears about the error before the shared error helper runs, the reverse of
        // the order in the other presenters. Whatever the view does on an error therefore happens
        // first.
        warehouseListView.showError(serviceCode, error);
        ShowVolleyError.getInstance().processForError(context, error);
    }
}
