/*
 * Declares the view, presenter and interactor roles for a warehouse list. The interactor gets the
 * presenter with the parameters, URL type and request code; the presenter takes the Warehouse
 * model or an error, and the view has a method for each plus progress.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.Warehouse;

public interface WarehouseListContract {

    interface WarehouseListView {
        void showProgress();

        void hideProgress();

        void showError(int request_code, VolleyError volleyError);

        void showWarehouselist(Warehouse warehouse);

    }

    interface WarehouseListPresenter {

        void onCreate();

        void processWarehouseList(Warehouse warehouse);

        void processError(int request_code, VolleyError volleyError);
    }

    interface WarehouseListInteractor {

        void volleyHandler(Context context, WarehouseListContract.WarehouseListPresenter warehouseListPresenter, HashMap<String, String> params, String urltype, int request_code);
    }
}
