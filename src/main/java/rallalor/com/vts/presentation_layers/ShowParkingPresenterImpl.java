/*
 * Fetches parking data for a view. The constructor stores context, parameter map, url and
 * serviceCode, then calls onCreate, which passes them with this presenter to the interactor. A
 * Parking result goes unchanged to showParkingData. An error first reaches the view's showError
 * and then the shared ShowVolleyError handler.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.ShowParkingContract;
import rallalor.com.vts.model.Parking;
import rallalor.com.vts.utils.ShowVolleyError;

public class ShowParkingPresenterImpl implements ShowParkingContract.ShowParkingPresenter {

    private ShowParkingContract.ShowParkingView showParkingView;
    private ShowParkingContract.ShowParkingInteractor showParkingInteractor;
    private Context context;
    private HashMap<String, String> map;
    private String url;
    private int serviceCode;

    public ShowParkingPresenterImpl(Context context, ShowParkingContract.ShowParkingView showParkingView, ShowParkingContract.ShowParkingInteractor showParkingInteractor, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.showParkingView = showParkingView;
        this.showParkingInteractor = showParkingInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // Runs after all assignments because onCreate sends every stored field; earlier, the
        // interactor would get nulls and a zero code.
        onCreate();
    }

    @Override
    public void onCreate() {
        // this is the presenter whose processParkingData or processError the interactor is given
        // to call.
        showParkingInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processParkingData(Parking parking) {
        showParkingView.showParkingData(parking);
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        showParkingView.showError(serviceCode,error);
        // Order here is view first, then shared handling, the reverse of several sibling
        // presenters.
        ShowVolleyError.getInstance().processForError(context,error);
    }
}
