/*
 * Presenter for the category-wise expense report screen. Building it sends a request through the
 * interactor at once. The interactor then calls back with a list of expense summary rows, vehicle
 * drop-down data, or an error. Each successful callback passes its data to one view method
 * unchanged, and errors run the shared handler before the view is told. Which callback fires
 * depends on the service code given to the constructor.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.interfaces.CategoryWiseExpenseReportListContract;
import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class CategoryWiseExpenseReportListPresenterImpl implements CategoryWiseExpenseReportListContract.CategoryWiseExpenseReportListPresenter {

    private Context context;
    private CategoryWiseExpenseReportListContract.CategoryWiseExpenseReportListView categoryWiseExpenseReportListView;
    private CategoryWiseExpenseReportListContract.CategoryWiseExpenseReportListInteractor categoryWiseExpenseReportListInteractor;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public CategoryWiseExpenseReportListPresenterImpl(Context context, CategoryWiseExpenseReportListContract.CategoryWiseExpenseReportListView categoryWiseExpenseReportListView, CategoryWiseExpenseReportListContract.CategoryWiseExpenseReportListInteractor categoryWiseExpenseReportListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.categoryWiseExpenseReportListView = categoryWiseExpenseReportListView;
        this.categoryWiseExpenseReportListInteractor = categoryWiseExpenseReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Called last so the interactor sees a fully initialised presenter. Reordering it would
        // send null arguments.
        onCreate();
    }

    @Override
    public void onCreate() {
        categoryWiseExpenseReportListInteractor.volleyHandler(context, this, map, url, serviceCode);
    }

    @Override
    public void processExpenseSummaryReport(List<ExpenseSummaryReportList> list) {
        // The list is forwarded as received. It may be empty when the server returns no rows, so
        // the view has to handle that case.
        categoryWiseExpenseReportListView.showExpenseSummaryReportList(list);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        categoryWiseExpenseReportListView.showVehicleDropDownData(vehicleDropDownData);
    }

    @Override
    public void processError(int serviceCode, VolleyError volleyError) {
        // ShowVolleyError runs first with the stored context, and then the view gets the service
        // code reported by the interactor, so it can tell which request failed.
        ShowVolleyError.getInstance().processForError(context, volleyError);
        categoryWiseExpenseReportListView.showError(serviceCode,volleyError);
    }
}
