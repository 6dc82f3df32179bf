/*
 * Presenter for the assigned-vehicle list. The constructor stores its settings and immediately
 * starts the request through the interactor, with itself as the receiver. A successful reply
 * arrives as an AssignedVehicles model that goes straight to the view. A failure runs the shared
 * error handler and then notifies the view with the service code.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AssignedVehicleListContract;
import rallalor.com.vts.model.AssignedVehicles;
import rallalor.com.vts.model_layers.AssignedVehicleListInteractorImpl;
import rallalor.com.vts.utils.ShowVolleyError;

public class AssignedVehicleListPresenterImpl implements AssignedVehicleListContract.AssignedVehicleListPresenter {

    /**
     * This field is typed as the concrete interactor class rather than the contract interface, so
     * only that implementation can be passed in.
     */
    private final AssignedVehicleListInteractorImpl assignedVehicleListInteractor;
    private final AssignedVehicleListContract.AssignedVehicleListView assignedVehiclesListView;
    private final Context context;
    private final HashMap<String,String> map;
    private final String url;
    /**
     * All fields are final and set once in the constructor, so one presenter serves exactly one
     * request configuration. A different request needs a new presenter.
     */
    private final int serviceCode;

    public AssignedVehicleListPresenterImpl(Context context, AssignedVehicleListContract.AssignedVehicleListView assignedVehiclesListView,
                                            AssignedVehicleListInteractorImpl assignedVehicleListInteractor, HashMap<String, String> map,
                                            String url, int serviceCode) {
        this.context = context;
        this.assignedVehiclesListView = assignedVehiclesListView;
        this.assignedVehicleListInteractor = assignedVehicleListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // This must stay after the field assignments, since onCreate reads all of them and hands
        // this presenter to the interactor.
        onCreate();
    }

    @Override
    public void onCreate() {
        assignedVehicleListInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processError(int serviceCode, VolleyError volleyError) {
        ShowVolleyError.getInstance().processForError(context,volleyError);
        assignedVehiclesListView.showError(serviceCode,volleyError);
    }

    @Override
    public void processAssignedVehicles(AssignedVehicles assignedVehicles) {
        assignedVehiclesListView.setAssignedVehiclesList(assignedVehicles);
    }
}
