/*
 * Fetches travel summary data for a report view. The constructor stores the request settings,
 * including the serViceCode field, and sends the request immediately through onCreate with this
 * presenter as the target for replies. A TravelSummaryReport and vehicle drop-down data are each
 * forwarded unchanged to their own view method. A VolleyError runs through ShowVolleyError and
 * then goes to the view's showError.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.TravelSummaryReportListContract;
import rallalor.com.vts.model.TravelSummaryReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class TravelSummaryReportListPresenterImpl implements TravelSummaryReportListContract.TravelSummaryReportListPresenter {
    private TravelSummaryReportListContract.TravelSummaryReportListView travelSummaryReportListView;
    private TravelSummaryReportListContract.TravelSummaryReportListInteractor travelSummaryReportListInteractor;
    private Context context;
    private String url;
    /**
     * Used only as the code sent with the request; processError takes a separately named
     * serviceCode argument, and that argument is what the view receives.
     */
    private int serViceCode;
    private HashMap<String, String> map;

    public TravelSummaryReportListPresenterImpl(Context context, TravelSummaryReportListContract.TravelSummaryReportListView travelSummaryReportListView, TravelSummaryReportListContract.TravelSummaryReportListInteractor travelSummaryReportListInteractor, HashMap<String, String> map, String url, int serViceCode) {
        this.context = context;
        this.travelSummaryReportListView = travelSummaryReportListView;
        this.travelSummaryReportListInteractor = travelSummaryReportListInteractor;
        this.map = map;
        this.url = url;
        this.serViceCode = serViceCode;
        // Must remain last: onCreate sends context, map, url and serViceCode, so moving it up
        // would pass nulls and 0.
        onCreate();
    }

    @Override
    public void onCreate() {
        // this is given so the interactor has the presenter whose process methods and processError
        // take the reply.
        travelSummaryReportListInteractor.volleyHandler(context, this, map, url, serViceCode);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        ShowVolleyError.getInstance().processForError(context, error);
        // serviceCode here is the callback argument, not the serViceCode field.
        travelSummaryReportListView.showError(serviceCode, error);
    }

    @Override
    public void processTravelSummaryReport(TravelSummaryReport travelSummaryReport) {
        travelSummaryReportListView.showTravelSummaryReport(travelSummaryReport);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        // Neither result method touches a progress indicator.
        travelSummaryReportListView.showVehicleDropDownData(vehicleDropDownData);
    }
}
