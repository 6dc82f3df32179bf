/*
 * Model-view-presenter roles for the device list: an interactor given the parameters, URL, request
 * type and presenter, a view that shows progress, a Devices result or an error, and a presenter
 * that handles the same results.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.Devices;

public interface DeviceListContract {
    interface DeviceListInteractor {
        void volleyHandler(Context context, DeviceListPresenter presenter, HashMap<String,
                String> address_params, String address_url, int requestType);
    }

    interface DeviceListView {
        void showProgress();

        void hideProgress();

        void showDevicesList(Devices model);

        void showError(int requestType, VolleyError error);
    }

    interface DeviceListPresenter {
        void onCreate();

        void processDevicesList(Devices model);

        void processError(int requestType, VolleyError error);
    }
}
