/*
 * Sends a forgot-password POST and passes the raw reply text, undecoded, to the presenter.
 * Failures are first shown through ShowVolleyError, using the context stored by volleyHandler, and
 * then forwarded to the presenter.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.FORGOT_PASSWORD;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.ForgotPasswordContract;
import rallalor.com.vts.utils.ShowVolleyError;
import rallalor.com.vts.utils.VolleyRequester;

public class ForgotPasswordInteractorImpl implements ForgotPasswordContract.ForgotPasswordInteractor, AsyncTaskCompleteListener {

    private Context context;
    private VolleyRequester volleyRequester;
    private ForgotPasswordContract.ForgotPasswordPresenter forgotPasswordPresenter;

    @Override
    public void volleyHandler(Context context, ForgotPasswordContract.ForgotPasswordPresenter forgotPasswordPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.forgotPasswordPresenter = forgotPasswordPresenter;
        // The context kept above is needed later by onError, so volleyHandler must have run before
        // any failure is reported.
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String responseObj, int serviceCode, Context context) {
        // Only a FORGOT_PASSWORD reply is forwarded; any other code is ignored.
        if (serviceCode == FORGOT_PASSWORD) {
            forgotPasswordPresenter.processResponse(responseObj);
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // The error is displayed before the presenter is told, and the presenter receives the same
        // error object afterwards.
        ShowVolleyError.getInstance().processForError(context, error);
        forgotPasswordPresenter.processError(serviceCode, error);
    }

}
