/*
 * Presenter for the moving and idle vehicle list. Constructing it starts the request through the
 * interactor, passing this presenter for callbacks. Results arrive as moving vehicles for the
 * list, moving vehicles for the map, or idle and not-sending vehicles, and each goes to its own
 * view method. Only the list path and the explicit hideProgress call hide the progress indicator.
 * Errors pass through ShowVolleyError before the view.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.MovingIdleVehicleListContract;
import rallalor.com.vts.model.IdleAndNotSendingVehicles;
import rallalor.com.vts.model.MovingVehicle;
import rallalor.com.vts.utils.ShowVolleyError;

public class MovingIdleListPresenterImpl implements MovingIdleVehicleListContract.MovingIdleVehicleListPresenter {
    private Context mContext;
    private MovingIdleVehicleListContract.MovingIdleVehicleListView movingIdleVehicleListView;
    private MovingIdleVehicleListContract.MovingIdleVehicleListInteractor movingIdleVehicleListInteractor;
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;
    public MovingIdleListPresenterImpl(Context mContext, MovingIdleVehicleListContract.MovingIdleVehicleListView movingIdleVehicleListView, MovingIdleVehicleListContract.MovingIdleVehicleListInteractor movingIdleVehicleListInteractor, HashMap<String,String> map, String url, int serviceCode) {
        // serviceCode is assigned first here, but what matters is that every field is set before
        // onCreate runs.
        this.serviceCode=serviceCode;
        this.mContext=mContext;
        this.movingIdleVehicleListView=movingIdleVehicleListView;
        this.movingIdleVehicleListInteractor=movingIdleVehicleListInteractor;
        this.map=map;
        this.url=url;
        onCreate();
    }

    @Override
    public void onCreate() {
        movingIdleVehicleListInteractor.volleyHandler(mContext,this,map,url,serviceCode);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        // The shared display runs first, then the view gets the same service code and error.
        ShowVolleyError.getInstance().processForError(mContext,error);
        movingIdleVehicleListView.showError(serviceCode,error);
    }

    @Override
    public void setMovingVehicleList(MovingVehicle movingVehicle) {
        // Progress is hidden before the list is filled, so the indicator is gone when rows appear.
        movingIdleVehicleListView.hideProgress();
        movingIdleVehicleListView.setMovingVehicleListRv(movingVehicle);

    }

    /**
     * Unlike the list path, this one leaves the progress indicator alone. A caller that needs it
     * gone uses hideProgress.
     */
    @Override
    public void setMovingVehicleOnMap(MovingVehicle movingVehicle) {
        movingIdleVehicleListView.setMovingVehicleOnMap(movingVehicle);
    }

    @Override
    public void setIdleAndNotSendingVehicles(IdleAndNotSendingVehicles idleAndNotSendingVehicles) {
        // The idle and not-sending data are forwarded as one object, and the view separates them
        // if needed.
        movingIdleVehicleListView.setIdleAndNotSendingVehicles(idleAndNotSendingVehicles);
    }

    @Override
    public void hideProgress() {
        // This is exposed so the interactor can end the progress display when no list result will
        // arrive.
        movingIdleVehicleListView.hideProgress();
    }
}
