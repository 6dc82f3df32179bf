/*
 * Declares the view, presenter and interactor roles for an inactive device report. The
 * interactor's volleyHandler takes the presenter, which receives either an InactiveDeviceReport
 * through processInactiveDeviceData or an int and a VolleyError through processError. The view
 * offers showInactiveReportData, showError and progress toggles to mirror them.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.InactiveDeviceReport;

public interface InactiveDeviceReportListContract {

    public interface InactiveDeviceReportListView{

        void showProgress();

        void hideProgress();

        void showError(int action, VolleyError error);

        void showInactiveReportData(InactiveDeviceReport inactiveDeviceReport);
    }

    public interface InactiveDeviceReportListPresenter{

        void onCreate();

        void processInactiveDeviceData(InactiveDeviceReport inactiveDeviceReport);

        void processError(int action, VolleyError error);
    }

    public interface InactiveDeviceReportListInteractor{

        void volleyHandler(Context context, InactiveDeviceReportListPresenter inactiveDeviceReportListPresenter, HashMap<String, String> params, String url, int action);
    }
}
