/*
 * Fetches the company client list with a POST request and hands the Gson-parsed CompanyClient
 * model to the presenter. volleyHandler stores the presenter and starts the request with this
 * object as listener. onTaskCompleted handles only GET_COMPANY_CLIENT, and onError forwards
 * failures.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_COMPANY_CLIENT;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.CompanyClientListContract;
import rallalor.com.vts.model.CompanyClient;
import rallalor.com.vts.utils.VolleyRequester;

public class CompanyClientListInteractorImpl implements CompanyClientListContract.CompanyClientListInteractor, AsyncTaskCompleteListener {

    private Context context;
    private CompanyClientListContract.CompanyClientListPresenter companyClientListPresenter;
    private VolleyRequester volleyRequester;

    @Override
    public void volleyHandler(Context context, CompanyClientListContract.CompanyClientListPresenter companyClientListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.companyClientListPresenter = companyClientListPresenter;
        this.context = context;
        // This object is passed as the listener, so the reply comes back through onTaskCompleted
        // or onError below.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {

        Gson gson = new Gson();
        // Any code other than GET_COMPANY_CLIENT is ignored without calling the presenter.
        switch (serviceCode) {
            case GET_COMPANY_CLIENT:
                // Gson returns null for a null or empty response, and that null reaches
                // processCompanyClients.
                CompanyClient companyClient = gson.fromJson(response, CompanyClient.class);
                companyClientListPresenter.processCompanyClients(companyClient);
                break;

        }

    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // The failure goes to the presenter along with the code reported for it.
        companyClientListPresenter.processError(serviceCode, error);
    }
}
