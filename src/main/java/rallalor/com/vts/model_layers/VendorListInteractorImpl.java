/*
 * Requests vendor details over POST and gives the Gson-parsed Vendors object to the vendor list
 * presenter. volleyHandler stores the presenter and creates a VolleyRequester with this object as
 * the listener. onTaskCompleted handles only GET_VENDOR_DETAILS, and onError passes the code and
 * error straight through.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VENDOR_DETAILS;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.VendorListContract;
import rallalor.com.vts.model.Vendors;
import rallalor.com.vts.utils.VolleyRequester;

public class VendorListInteractorImpl implements VendorListContract.VendorListInteractor, AsyncTaskCompleteListener {

    private VolleyRequester volleyRequester;
    private VendorListContract.VendorListPresenter vendorListPresenter;
    private Context context;

    @Override
    public void volleyHandler(Context context, VendorListContract.VendorListPresenter vendorListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.vendorListPresenter = vendorListPresenter;
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {
        Gson gson = new Gson();
        // With one case and no default, a reply tagged with any other code is dropped silently.
        switch (serviceCode) {
            case GET_VENDOR_DETAILS:
                // Gson fills Vendors by matching JSON keys to field names. Keys with no matching
                // field are skipped, and absent keys leave fields at their defaults.
                Vendors vendors = gson.fromJson(response, Vendors.class);
                vendorListPresenter.processVendors(vendors);
                break;
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError volleyError) {
        vendorListPresenter.processError(serviceCode,volleyError);
    }
}
