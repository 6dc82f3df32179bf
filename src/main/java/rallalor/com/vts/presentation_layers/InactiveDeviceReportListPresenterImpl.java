/*
 * Presenter for the inactive device report. The constructor saves the context, request parameters,
 * URL and service code, then calls onCreate so the interactor starts the request with this
 * presenter as its callback. Report data is forwarded as is to the view. An error is first shown
 * through the ShowVolleyError singleton and then passed to the view with its service code.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.InactiveDeviceReportListContract;
import rallalor.com.vts.model.InactiveDeviceReport;
import rallalor.com.vts.utils.ShowVolleyError;

public class InactiveDeviceReportListPresenterImpl implements InactiveDeviceReportListContract.InactiveDeviceReportListPresenter {
    private Context context;
    private InactiveDeviceReportListContract.InactiveDeviceReportListView inactiveDeviceReportListView;
    private InactiveDeviceReportListContract.InactiveDeviceReportListInteractor inactiveDeviceReportListInteractor;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public InactiveDeviceReportListPresenterImpl(Context context, InactiveDeviceReportListContract.InactiveDeviceReportListView inactiveDeviceReportListView, InactiveDeviceReportListContract.InactiveDeviceReportListInteractor inactiveDeviceReportListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.inactiveDeviceReportListView = inactiveDeviceReportListView;
        this.inactiveDeviceReportListInteractor = inactiveDeviceReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // This stays last because onCreate reads the fields assigned above.
        onCreate();
    }

    @Override
    public void onCreate() {
        inactiveDeviceReportListInteractor.volleyHandler(context, this, map, url, serviceCode);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        // Both the generic display and the view receive the same error, in this order.
        ShowVolleyError.getInstance().processForError(context, error);
        inactiveDeviceReportListView.showError(serviceCode, error);
    }

    @Override
    public void processInactiveDeviceData(InactiveDeviceReport inactiveDeviceReport) {
        // No progress handling happens here; the view is only given the report data.
        inactiveDeviceReportListView.showInactiveReportData(inactiveDeviceReport);
    }
}
