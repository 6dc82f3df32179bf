/*
 * Model-view-presenter roles for the company client list: an interactor given the parameters, URL,
 * request type and presenter, a view that shows progress, the CompanyClient result or an error,
 * and a presenter with a process method for each result.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.CompanyClient;

/**
 * CompanyClientList Interaction
 */
public interface CompanyClientListContract {
    interface CompanyClientListInteractor {
        void volleyHandler(Context context, CompanyClientListPresenter presenter, HashMap<String,
                String> address_params, String address_url, int requestType);
    }

    interface CompanyClientListView {
        void showProgress();

        void hideProgress();

        void setCompanyClients(CompanyClient model);

        void showError(int requestType, VolleyError error);
    }

    interface CompanyClientListPresenter {
        void onCreate();

        void processCompanyClients(CompanyClient model);

        void processError(int requestType, VolleyError error);
    }
}
