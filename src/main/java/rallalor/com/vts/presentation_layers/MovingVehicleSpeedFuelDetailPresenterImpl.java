/*
 * Acts as the link between the speed-and-fuel detail interactor and its view. The stored context,
 * map, url and serviceCode are handed to volleyHandler in a single call, with this presenter as
 * the target for replies. A MovingVehiclesData result goes unchanged to the view's
 * setMovingVehicleSpeedFuelDetailData. A VolleyError first passes through the shared
 * ShowVolleyError handler and then reaches the view's showError.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.MovingVehicleSpeedFuelDetailContract;
import rallalor.com.vts.model.MovingVehiclesData;
import rallalor.com.vts.utils.ShowVolleyError;

/**
 * Presenter for one moving vehicle's speed and fuel detail. Like the other presenters here, its
 * constructor sends the request through onCreate.
 */
public class MovingVehicleSpeedFuelDetailPresenterImpl implements MovingVehicleSpeedFuelDetailContract.MovingVehicleSpeedFuelDetailPresenter {
    private Context mContext;
    private MovingVehicleSpeedFuelDetailContract.MovingVehicleSpeedFuelDetailView movingVehicleSpeedFuelDetailView;
    private MovingVehicleSpeedFuelDetailContract.MovingVehicleSpeedFuelDetailInteractor movingVehicleSpeedFuelDetailInteractor;
    /**
     * Request parameters kept by reference; this class never reads or edits the entries, it only
     * forwards the map to the interactor.
     */
    private HashMap<String, String> map;
    private String url;
    /**
     * Sent with the request only; processError receives its own serviceCode argument and forwards
     * that one instead.
     */
    private int serviceCode;

    public MovingVehicleSpeedFuelDetailPresenterImpl(Context mContext, MovingVehicleSpeedFuelDetailContract.MovingVehicleSpeedFuelDetailView movingVehicleSpeedFuelDetailView, MovingVehicleSpeedFuelDetailContract.MovingVehicleSpeedFuelDetailInteractor movingVehicleSpeedFuelDetailInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.mContext = mContext;
        this.movingVehicleSpeedFuelDetailView = movingVehicleSpeedFuelDetailView;
        this.movingVehicleSpeedFuelDetailInteractor = movingVehicleSpeedFuelDetailInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Last statement on purpose: onCreate uses every field set above, so calling it earlier
        // would pass nulls and a zero code to the interactor.
        onCreate();
    }

    @Override
    public void onCreate() {
        // this is passed so the interactor has the presenter whose process methods get the
        // outcome.
        movingVehicleSpeedFuelDetailInteractor.volleyHandler(mContext,this,map,url,serviceCode);
    }

    @Override
    public void processMovingVehicleSpeedFuelDetailData(MovingVehiclesData movingVehiclesData) {
        movingVehicleSpeedFuelDetailView.setMovingVehicleSpeedFuelDetailData(movingVehiclesData);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        // The shared ShowVolleyError step runs before the view's own showError, so both see the
        // same error object in that order.
        ShowVolleyError.getInstance().processForError(mContext,error);
        movingVehicleSpeedFuelDetailView.showError(serviceCode,error);
    }
}
