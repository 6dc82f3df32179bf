/*
 * Presenter for the company client list. It sends its request from the constructor and forwards a
 * parsed CompanyClient model to the view. On failure it shows the shared error first and then
 * passes the failing service code to the view. The only state it holds is the request settings and
 * the two collaborators.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.CompanyClientListContract;
import rallalor.com.vts.model.CompanyClient;
import rallalor.com.vts.utils.ShowVolleyError;

public class CompanyClientListPresenterImpl implements CompanyClientListContract.CompanyClientListPresenter {

    private CompanyClientListContract.CompanyClientListView companyClientListView;
    private CompanyClientListContract.CompanyClientListInteractor companyClientListInteractor;
    private Context context;
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;

    public CompanyClientListPresenterImpl(Context context, CompanyClientListContract.CompanyClientListView companyClientListView,
                                          CompanyClientListContract.CompanyClientListInteractor companyClientListInteractor,HashMap<String,String> map,String url,
                                          int serviceCode) {
        this.context = context;
        this.companyClientListView = companyClientListView;
        this.companyClientListInteractor = companyClientListInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // This call depends on every preceding assignment, since the interactor receives context,
        // map, url and serviceCode from the fields.
        onCreate();
    }

    @Override
    public void onCreate() {
        companyClientListInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processError(int serviceCode, VolleyError volleyError) {
        ShowVolleyError.getInstance().processForError(context,volleyError);
        // The view receives the code reported with the error, not the stored field. The two differ
        // only if the interactor reports another code.
        companyClientListView.showError(serviceCode,volleyError);
    }

    @Override
    public void processCompanyClients(CompanyClient companyClient) {
        // The model is passed on as is. A null from parsing an empty reply would reach the view
        // unchanged.
        companyClientListView.setCompanyClients(companyClient);
    }
}
