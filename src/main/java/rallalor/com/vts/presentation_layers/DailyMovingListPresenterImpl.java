/*
 * Starts the daily moving list request on construction and routes results and errors to the view.
 * The constructor stores its arguments and ends with onCreate, which passes the context, parameter
 * map, URL, service code and this presenter to the interactor's volleyHandler. Callbacks for the
 * location history, vehicle drop-down data and errors each forward their argument to a matching
 * view method.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.DailyMovingListContract;
import rallalor.com.vts.model.DailyMoving;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.utils.ShowVolleyError;

public class DailyMovingListPresenterImpl implements DailyMovingListContract.DailyMovingListPresenter {

    private Context context;
    private DailyMovingListContract.DailyMovingListView dailyMovingListView;
    private DailyMovingListContract.DailyMovingListInteractor dailyMovingListInteractor;
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;

    public DailyMovingListPresenterImpl(Context context,
                                        DailyMovingListContract.DailyMovingListView dailyMovingListView,
                                        DailyMovingListContract.DailyMovingListInteractor dailyMovingListInteractor,
                                        HashMap<String,String> map,
                                        String url,
                                        int serviceCode) {
        this.context = context;
        this.dailyMovingListView = dailyMovingListView;
        this.dailyMovingListInteractor = dailyMovingListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        onCreate();
    }

    @Override
    public void onCreate() {
        dailyMovingListInteractor.volleyHandler(context,this,map,url,serviceCode);

    }

    /**
     * The DailyMoving result is handed unchanged to the view's setDailyMovingList.
     */
    @Override
    public void processLocHistory(DailyMoving dailyMovingList) {

        dailyMovingListView.setDailyMovingList(dailyMovingList);
    }

    @Override
    public void processError(int error, VolleyError errorMsg) {
        // The view is notified before ShowVolleyError receives the error, the reverse of most
        // presenters in this package.
        dailyMovingListView.showError(error,errorMsg);
        ShowVolleyError.getInstance().processForError(context,errorMsg);
    }

    @Override
    public void processVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        dailyMovingListView.showVehicleDropDownData(vehicleDropDownData);
    }
}
