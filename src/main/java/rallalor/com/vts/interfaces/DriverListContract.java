/*
 * Declares a three-part contract for showing a Drivers list: a view that renders data, progress
 * and errors, a presenter that receives results, and an interactor whose volleyHandler is handed
 * the presenter to report back to.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.Drivers;

public interface DriverListContract {

    public interface DriverListView {

        void showDrivers(Drivers drivers);

        void showProgress();

        void hideProgress();

        void showError(int code, VolleyError error);

    }

    public interface DriverListPresenter {

        void onCreate();

        void processDriverList(Drivers drivers);

        void processError(int code, VolleyError error);

    }

    public interface DriverListInteractor {

        void volleyHandler(Context context, DriverListPresenter presenter, HashMap<String, String> params, String url, int method);

    }
}
