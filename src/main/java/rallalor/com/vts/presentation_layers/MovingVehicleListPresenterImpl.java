/*
 * Requests the moving-vehicle list and sends each result to one of two view targets.
 * setMovingVehicleList hides the progress indicator and then fills the list. setMovingVehicleOnMap
 * passes the same MovingVehicle type to the map and leaves progress alone. The constructor records
 * the request settings and sends the request at once through onCreate, passing this presenter
 * along. Errors go first to ShowVolleyError and then to the view with their service code.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.MovingVehicleListContract;
import rallalor.com.vts.model.MovingVehicle;
import rallalor.com.vts.utils.ShowVolleyError;

public class MovingVehicleListPresenterImpl implements MovingVehicleListContract.MovingVehicleListPresenter {
    private MovingVehicleListContract.MovingVehicleListView movingVehicleListView;
    private MovingVehicleListContract.MovingVehicleListInteractor movingVehicleListInteractor;
    private Context mContext;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public MovingVehicleListPresenterImpl(Context mContext, MovingVehicleListContract.MovingVehicleListView movingVehicleListView, MovingVehicleListContract.MovingVehicleListInteractor movingVehicleListInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.serviceCode = serviceCode;
        this.mContext = mContext;
        this.movingVehicleListView = movingVehicleListView;
        this.movingVehicleListInteractor = movingVehicleListInteractor;
        this.map = map;
        this.url = url;
        // Must stay after the field assignments because onCreate reads all four request fields;
        // moved up, the interactor would receive nulls and a serviceCode of 0.
        onCreate();
    }

    @Override
    public void onCreate() {
        // this is handed over so the interactor has the presenter whose set and processError
        // methods take its results.
        movingVehicleListInteractor.volleyHandler(mContext, this, map, url, serviceCode);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        ShowVolleyError.getInstance().processForError(mContext, error);
        // The serviceCode shown here is the argument supplied with the error, which may differ
        // from the field sent with the request.
        movingVehicleListView.showError(serviceCode, error);
    }

    @Override
    public void setMovingVehicleList(MovingVehicle movingVehicle) {
        movingVehicleListView.hideProgress();
        movingVehicleListView.setMovingVehicleListRv(movingVehicle);
    }

    @Override
    public void setMovingVehicleOnMap(MovingVehicle movingVehicle) {
        // Only the list path calls hideProgress; this map path never changes the indicator.
        movingVehicleListView.setMovingVehicleOnMap(movingVehicle);
    }
}
