package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.MainContract;
import rallalor.com.vts.model.AllVehicleCount;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.MovingVehicle;
import rallalor.com.vts.model.ParkingSummaryCount;
import rallalor.com.vts.utils.ShowVolleyError;

/**
 * Presenter for the main dashboard. The constructor saves the request inputs and starts the
 * request through the interactor, passing itself as the callback target. The interactor returns
 * one of several models: all-vehicle counts, all vehicle data, moving vehicles or a parking
 * summary count. Each is forwarded unchanged to a matching view method. Errors go to
 * ShowVolleyError and then to the view's processError.
 */
public class MainPresentorImpl implements MainContract.MainPresenter {
    private Context mContext;
    private MainContract.MainView mainView;
    private MainContract.MainInteractor mainInteractor;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public MainPresentorImpl(Context mContext, MainContract.MainView mainView, MainContract.MainInteractor mainInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.mContext = mContext;
        this.mainView = mainView;
        this.mainInteractor = mainInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // This must stay after the assignments above, because onCreate reads map, url and
        // serviceCode.
        onCreate();
    }

    @Override
    public void onCreate() {
        mainInteractor.volleyHandler(mContext, this, map, url, serviceCode);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        // The shared display runs before the view's own handler.
        ShowVolleyError.getInstance().processForError(mContext,error);
        mainView.processError(serviceCode,error);
    }

    @Override
    public void processAllVehicleCount(AllVehicleCount allVehicleCount) {
        mainView.showAllVehicleCount(allVehicleCount);
    }

    @Override
    public void setAllVehicleData(AllVehicles allVehicles) {
        mainView.setVehicleData(allVehicles);
    }

    @Override
    public void setMovingVehicleList(MovingVehicle movingVehicle) {
        // The view method receiving the moving vehicles is setMovingVehicleListDate, with a
        // different name from this one.
        mainView.setMovingVehicleListDate(movingVehicle);

    }

    @Override
    public void setParkingSummryCount(ParkingSummaryCount parkingSummary) {
        // The parking summary is forwarded without checks, so a null from the interactor reaches
        // the view as null.
        mainView.setParkingSummryCount(parkingSummary);

    }
}
