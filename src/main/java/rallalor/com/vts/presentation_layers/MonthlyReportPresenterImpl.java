package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.MonthlyReportContract;
import rallalor.com.vts.model.MonthlyReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

/**
 * Presenter for the monthly report screen. Building it starts the request at once through the
 * interactor, with the stored context, parameters, URL and service code, and with this presenter
 * as the callback. Vehicle drop-down data and the monthly report each go unchanged to their view
 * methods. Errors are shown through ShowVolleyError and then given to the view.
 */
public class MonthlyReportPresenterImpl implements MonthlyReportContract.MonthlyReportPresenter {
    private Context context;
    private MonthlyReportContract.MonthlyReportView monthlyReportView;
    private MonthlyReportContract.MonthlyReportInteractor monthlyReportInteractor;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public MonthlyReportPresenterImpl(Context context, MonthlyReportContract.MonthlyReportView monthlyReportView, MonthlyReportContract.MonthlyReportInteractor monthlyReportInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.monthlyReportView = monthlyReportView;
        this.monthlyReportInteractor = monthlyReportInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // The request starts during construction, so all fields must already be set when this
        // runs.
        onCreate();
    }

    @Override
    public void onCreate() {
        monthlyReportInteractor.volleyHandler(context, this, map, url, serviceCode);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        monthlyReportView.showVehicleDropDownData(vehicleDropDownData);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        // The generic error display comes first, then the view receives the same service code and
        // error.
        ShowVolleyError.getInstance().processForError(context, error);
        monthlyReportView.showError(serviceCode, error);

    }

    @Override
    public void processMonthlyReport(MonthlyReport monthlyReport) {
        // The report is handed to the view's processMonthlyRepot method without any change.
        monthlyReportView.processMonthlyRepot(monthlyReport);
    }
}
