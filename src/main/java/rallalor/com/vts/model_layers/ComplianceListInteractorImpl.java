/*
 * Requests the document-expiry list under GET_EXPIRY_DOC_DETAILS as a POST and hands the parsed
 * ComplianceModel to the compliance list presenter. volleyHandler starts the request with this
 * object as listener, onTaskCompleted parses the reply, and onError forwards failures unchanged.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_EXPIRY_DOC_DETAILS;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.ComplianceListContract;
import rallalor.com.vts.model.ComplianceModel;
import rallalor.com.vts.utils.VolleyRequester;

public class ComplianceListInteractorImpl implements ComplianceListContract.ComplianceListInteractor, AsyncTaskCompleteListener {

    private Context mContext;
    private VolleyRequester volleyRequester;
    private ComplianceListContract.ComplianceListPresenter complianceListPresenter;

    @Override
    public void volleyHandler(Context mContext, ComplianceListContract.ComplianceListPresenter complianceListPresenter, HashMap<String, String> map, String url, int serviceCode) {
        // The requester is created before the presenter field is set. This order depends on the
        // reply arriving after volleyHandler returns, since both callbacks read that field.
        volleyRequester = new VolleyRequester(mContext, Request.Method.POST,url,this,map,serviceCode);
        this.complianceListPresenter =complianceListPresenter;
        this.mContext = mContext;
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context mContext) {
        Gson gson = new Gson();
        // Any service code other than GET_EXPIRY_DOC_DETAILS is ignored, so the presenter gets no
        // callback for it.
        switch (serviceCode){
            case GET_EXPIRY_DOC_DETAILS:
                ComplianceModel complianceModel = gson.fromJson(response, ComplianceModel.class);
                complianceListPresenter.setComplianceList(complianceModel);
        }
    }

    /**
     * Passes the echoed code and error through so the presenter can tell which request failed.
     */
    @Override
    public void onError(int serviceCode, VolleyError error) {
        complianceListPresenter.processError(serviceCode,error);
    }
}
