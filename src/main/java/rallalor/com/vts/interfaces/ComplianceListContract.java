/*
 * Model-view-presenter roles for the compliance list: an interactor given the parameters, URL,
 * request type and presenter, a view that shows progress, a ComplianceModel or an error, and a
 * presenter that handles the same results.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.ComplianceModel;

public interface ComplianceListContract {
    interface ComplianceListInteractor {
        void volleyHandler(Context context, ComplianceListPresenter presenter, HashMap<String, String> address_params,
                           String address_url, int requestType);
    }

    interface ComplianceListView {
        void showProgress();

        void hideProgress();

        void setComplianceListRv(ComplianceModel result);

        void showError(int requestType, VolleyError error);
    }

    interface ComplianceListPresenter {
        void onCreate();

        /**
         * Pairs with the view's setComplianceListRv; both take a ComplianceModel.
         */
        void setComplianceList(ComplianceModel result);

        void processError(int requestType, VolleyError error);
    }
}
