/*
 * Presenter for the vehicle expense report screen. The constructor stores its inputs and at once
 * sends the request described by the map, url and service code through the interactor, passing
 * itself as the callback. Expense summary lists, vehicle drop-down data and errors each arrive
 * through their own method, and each is passed unchanged to its own view method.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.interfaces.VehicleExpenseReportListContract.VehicleExpenseReportListInteractor;
import rallalor.com.vts.interfaces.VehicleExpenseReportListContract.VehicleExpenseReportListPresenter;
import rallalor.com.vts.interfaces.VehicleExpenseReportListContract.VehicleExpenseReportListView;
import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class VehicleExpenseReportListPresenterImpl implements VehicleExpenseReportListPresenter {

    private Context context;
    private VehicleExpenseReportListView vehicleExpenseReportListView;
    private VehicleExpenseReportListInteractor vehicleExpenseReportListInteractor;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public VehicleExpenseReportListPresenterImpl(Context context,
                                                 VehicleExpenseReportListView vehicleExpenseReportListView,
                                                 VehicleExpenseReportListInteractor vehicleExpenseReportListInteractor,
                                                 HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.vehicleExpenseReportListView = vehicleExpenseReportListView;
        this.vehicleExpenseReportListInteractor = vehicleExpenseReportListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;

        // Must stay after the assignments because onCreate reads the fields. The request starts as
        // soon as the object is built, and there is no separate start call.
        onCreate();
    }

    @Override
    public void onCreate() {

        vehicleExpenseReportListInteractor.volleyHandler(context, this, map, url, serviceCode);
    }

    @Override
    public void processExpenseSummaryReport(List<ExpenseSummaryReportList> expenseSummaryReportList) {
        // The list is passed on as it is, so an empty or null list reaches the view unfiltered.
        vehicleExpenseReportListView.showExpenseSummaryReportList(expenseSummaryReportList);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        vehicleExpenseReportListView.showVehicleDropDownData(vehicleDropDownData);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        // The helper is called before the view, so the shared error handling happens first.
        ShowVolleyError.getInstance().processForError(context, error);
        vehicleExpenseReportListView.showError(serviceCode, error);
    }
}
