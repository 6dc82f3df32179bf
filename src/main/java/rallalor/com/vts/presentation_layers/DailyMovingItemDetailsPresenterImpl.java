/*
 * Fetches the daily location details of a moving item as soon as it is created and hands the
 * result to the view. The constructor stores the context, view, interactor, parameter map, URL and
 * service code, then calls onCreate, which passes these and this presenter to the interactor's
 * volleyHandler. Success arrives at processDailyLocationData and failure at processError.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.DailyMovingItemDetailsContract;
import rallalor.com.vts.model.DailyVehicleLocation;
import rallalor.com.vts.utils.ShowVolleyError;

public class DailyMovingItemDetailsPresenterImpl implements DailyMovingItemDetailsContract.DailyMovingItemDetailsPresenter {

    private Context context;
    private DailyMovingItemDetailsContract.DailyMovingItemDetailsView dailyMovingItemDetailsView;
    private DailyMovingItemDetailsContract.DailyMovingItemDetailsInteractor dailyMovingItemDetailsInteractor;
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;

    public DailyMovingItemDetailsPresenterImpl(Context context,
                                               DailyMovingItemDetailsContract.DailyMovingItemDetailsView dailyMovingItemDetailsView,
                                               DailyMovingItemDetailsContract.DailyMovingItemDetailsInteractor dailyMovingItemDetailsInteractor,
                                               HashMap<String,String> map,
                                               String url,int serviceCode) {
        this.context = context;
        this.dailyMovingItemDetailsView = dailyMovingItemDetailsView;
        this.dailyMovingItemDetailsInteractor = dailyMovingItemDetailsInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // The request is fired from the constructor, so building a second presenter sends a second
        // request; all fields are set first because onCreate reads them.
        onCreate();
    }

    @Override
    public void onCreate() {
        dailyMovingItemDetailsInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processError(int error, VolleyError errorMsg) {
        // ShowVolleyError sees the error before the view does.
        ShowVolleyError.getInstance().processForError(context,errorMsg);
        dailyMovingItemDetailsView.showError(error,errorMsg);
    }

    @Override
    public void processDailyLocationData(DailyVehicleLocation dailyVehicleLocation) {
        dailyMovingItemDetailsView.showDailyMovingData(dailyVehicleLocation);
    }
}
