/*
 * Runs one network request for the compliance list as soon as it is constructed and routes the
 * outcome to the view. The constructor stores the context, view, interactor, request parameters,
 * URL and service code, then calls onCreate, which hands them with this presenter to the
 * interactor's volleyHandler. Results come back through setComplianceList and failures through
 * processError, and both forward to the view.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.ComplianceListContract;
import rallalor.com.vts.model.ComplianceModel;
import rallalor.com.vts.utils.ShowVolleyError;

public class ComplianceListPresenterImpl implements ComplianceListContract.ComplianceListPresenter {

    private ComplianceListContract.ComplianceListView ComplianceListView;
    private ComplianceListContract.ComplianceListInteractor ComplianceListInteractor;
    private HashMap<String,String> map;
    private String url;
    private Context mContext;
    private int serviceCode;

    public ComplianceListPresenterImpl(Context mContext,
                                       ComplianceListContract.ComplianceListView complianceListView,
                                       ComplianceListContract.ComplianceListInteractor complianceListInteractor,
                                       HashMap<String,String> map,
                                       String url,
                                       int serviceCode) {
        // Every field is assigned before onCreate is called at the end, because onCreate reads
        // them; moving the call earlier would pass null map, URL and context and a zero service
        // code.
        this.serviceCode = serviceCode;
        this.mContext = mContext;
        ComplianceListView = complianceListView;
        ComplianceListInteractor = complianceListInteractor;
        this.map = map;
        this.url = url;
        onCreate();
    }

    @Override
    public void onCreate() {
        ComplianceListInteractor.volleyHandler(mContext,this,map,url,serviceCode);
    }

    @Override
    public void processError(int error, VolleyError errorMsg) {
        ShowVolleyError.getInstance().processForError(mContext,errorMsg);
        ComplianceListView.showError(error,errorMsg);
    }

    @Override
    public void setComplianceList(ComplianceModel complianceModel) {
        // Progress is hidden before the list is set; processError does not call hideProgress.
        ComplianceListView.hideProgress();
        ComplianceListView.setComplianceListRv(complianceModel);

    }
}
