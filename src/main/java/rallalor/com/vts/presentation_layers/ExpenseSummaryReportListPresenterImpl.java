/*
 * Requests expense summary report data when constructed and forwards its results to the view. The
 * constructor stores the context, view, interactor, parameter map, URL and service code, then
 * calls onCreate, which hands them together with this presenter to the interactor's volleyHandler.
 * A list of ExpenseSummaryReportList rows, vehicle drop-down data and errors each arrive on their
 * own callback and go to one view method.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.interfaces.ExpenseSummaryReportListContract;
import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class ExpenseSummaryReportListPresenterImpl implements ExpenseSummaryReportListContract.ExpenseSummaryReportListPresenter {

    private ExpenseSummaryReportListContract.ExpenseSummaryReportListView expenseSummaryReportListView;
    private ExpenseSummaryReportListContract.ExpenseSummaryReportListInteractor expenseSummaryReportListInteractor;
    private Context context;
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;

    public ExpenseSummaryReportListPresenterImpl(Context context,
                                                 ExpenseSummaryReportListContract.ExpenseSummaryReportListView expenseSummaryReportListView,
                                                 ExpenseSummaryReportListContract.ExpenseSummaryReportListInteractor expenseSummaryReportListInteractor,
                                                 HashMap<String,String> map,
                                                 String url,
                                                 int serviceCode) {
        this.context = context;
        this.expenseSummaryReportListView = expenseSummaryReportListView;
        this.expenseSummaryReportListInteractor = expenseSummaryReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode =serviceCode;
        // onCreate runs last because it reads the fields above; constructing the presenter is what
        // sends the request.
        onCreate();
    }

    @Override
    public void onCreate() {
        expenseSummaryReportListInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processExpenseSummaryReport(List<ExpenseSummaryReportList> expenseSummaryReportList) {
        // The list is forwarded to setExpenseSummaryReportList unchanged, with no null or empty
        // check here.
        expenseSummaryReportListView.setExpenseSummaryReportList(expenseSummaryReportList);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
    expenseSummaryReportListView.showVehicleDropDownData(vehicleDropDownData);
    }

    @Override
    public void processError(int error, VolleyError errorMsg) {
        // ShowVolleyError receives the error first, then the view.
        ShowVolleyError.getInstance().processForError(context,errorMsg);
        expenseSummaryReportListView.showError(error,errorMsg);
    }
}
