/*
 * Declares the view, presenter and interactor roles for a vendor list. The interactor gets the
 * presenter with the parameters, URL type and request code; the presenter takes the Vendors model
 * or an error, and the view shows either one.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.Vendors;

public interface VendorListContract {

    interface VendorListView {

        void showProgress();

        void hideProgress();

        void showError(int request_code, VolleyError volleyError);

        void showVendorList(Vendors vendorsModel);

    }

    interface VendorListPresenter {

        void onCreate();

        void processVendors(Vendors vendorsModel);

        void processError(int request_code, VolleyError volleyError);
    }

    interface VendorListInteractor {

        void volleyHandler(Context context, VendorListContract.VendorListPresenter vendorListPresenter, HashMap<String, String> params, String urltype, int request_code);
    }
}
