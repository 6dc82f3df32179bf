/*
 * Starts the driver expense report request on construction and relays its results to the view. The
 * constructor stores the context, view, interactor, parameter map, URL and service code, and calls
 * onCreate, which passes them with this presenter to the interactor's volleyHandler. Results
 * arrive as a list of ExpenseSummaryReportList rows, as vehicle drop-down data or as an error, and
 * each is forwarded to a matching view method.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.interfaces.DriverExpenseReportListContract;
import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class DriverExpenseReportListPresenterImpl implements DriverExpenseReportListContract.DriverExpenseReportListPresenter {

    private DriverExpenseReportListContract.DriverExpenseReportListView driverExpenseReportListView;
    private DriverExpenseReportListContract.DriverExpenseReportListInteractor driverExpenseReportListInteractor;
    private Context context;
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;

    /**
     * The view and interactor parameters are named expenseSummaryReportList... but hold the
     * DriverExpenseReportList contract types and are stored in the driverExpenseReportList fields.
     */
    public DriverExpenseReportListPresenterImpl(Context context,
                                                DriverExpenseReportListContract.DriverExpenseReportListView expenseSummaryReportListView,
                                                DriverExpenseReportListContract.DriverExpenseReportListInteractor expenseSummaryReportListInteractor,
                                                HashMap<String,String> map,
                                                String url,
                                                int serviceCode) {
        this.context = context;
        this.driverExpenseReportListView = expenseSummaryReportListView;
        this.driverExpenseReportListInteractor = expenseSummaryReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode =serviceCode;
        onCreate();
    }

    @Override
    public void onCreate() {
        driverExpenseReportListInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processExpenseSummaryReport(List<ExpenseSummaryReportList> expenseSummaryReportList) {
        // The list is passed on as received; this presenter does not check it for null or empty.
        driverExpenseReportListView.showExpenseSummaryReportList(expenseSummaryReportList);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        driverExpenseReportListView.showVehicleDropDownData(vehicleDropDownData);
    }

    @Override
    public void processError(int error, VolleyError errorMsg) {
        ShowVolleyError.getInstance().processForError(context,errorMsg);
        driverExpenseReportListView.showError(error,errorMsg);
    }
}
