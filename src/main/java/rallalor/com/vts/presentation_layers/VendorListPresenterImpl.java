/*
 * Presenter for the vendor list. Creating it sends the configured request through the interactor
 * with itself as the callback. The vendor data or error that comes back is passed on to the view.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.VendorListContract.VendorListInteractor;
import rallalor.com.vts.interfaces.VendorListContract.VendorListPresenter;
import rallalor.com.vts.interfaces.VendorListContract.VendorListView;
import rallalor.com.vts.model.Vendors;
import rallalor.com.vts.utils.ShowVolleyError;

public class VendorListPresenterImpl implements VendorListPresenter {

    private Context context;
    private VendorListView vendorListView;
    private VendorListInteractor vendorListInteractor;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public VendorListPresenterImpl(Context context, VendorListView vendorListView, VendorListInteractor vendorListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.vendorListView = vendorListView;
        this.vendorListInteractor = vendorListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;

        // Called last so the interactor gets the assigned fields and not their default values.
        onCreate();
    }

    @Override
    public void onCreate() {

        vendorListInteractor.volleyHandler(context, this, map, url, serviceCode);
    }

    @Override
    public void processVendors(Vendors vendorList) {
        // The Vendors object is handed over untouched, so any filtering or empty-state display is
        // up to the view.
        vendorListView.showVendorList(vendorList);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        // The shared helper handles the error first. The view then gets the service code from the
        // argument, not from the field.
        ShowVolleyError.getInstance().processForError(context, error);
        vendorListView.showError(serviceCode, error);
    }
}
