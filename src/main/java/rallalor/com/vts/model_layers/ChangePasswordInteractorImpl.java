/*
 * Handles the change-password and get-password requests, both sent as POST through VolleyRequester
 * with this object as listener. The change-password reply is read as a raw JSONObject, while the
 * get-password reply is mapped by Gson to GetPassword. Each result goes to its own presenter
 * method, and errors go to processError.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.CHANGE_PASSWORD;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_PASSWORD;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.ChangePasswordContract;
import rallalor.com.vts.model.GetPassword;
import rallalor.com.vts.utils.VolleyRequester;

public class ChangePasswordInteractorImpl implements ChangePasswordContract.ChangePasswordInteractor, AsyncTaskCompleteListener {

    private Context context;
    private ChangePasswordContract.ChangePasswordPresenter changePasswordPresenter;
    private VolleyRequester volleyRequester;

    @Override
    public void volleyHandler(Context context, ChangePasswordContract.ChangePasswordPresenter changePasswordPresenter, HashMap<String, String> map, String url, int serviceCode) {
        this.context = context;
        this.changePasswordPresenter = changePasswordPresenter;
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {

        Gson gson = new Gson();
        switch (serviceCode) {
            case CHANGE_PASSWORD:
                // This reply goes to the presenter as an org.json object instead of a Gson model,
                // so the presenter reads its keys directly.
                try {
                    JSONObject object = new JSONObject(response);
                    changePasswordPresenter.processChangePassword(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Text that is not valid JSON is wrapped in a Volley ParseError, so the
                    // presenter receives it through the same processError path as a network
                    // failure.
                    changePasswordPresenter.processError(serviceCode, new ParseError(e));
                }
                break;
            case GET_PASSWORD:
                // A null or empty reply gives a null GetPassword, which is passed to
                // processPassword unchanged.
                GetPassword getPassword = gson.fromJson(response, GetPassword.class);
                changePasswordPresenter.processPassword(getPassword);
                break;

        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        // Network and server errors are forwarded with their service code so the presenter can
        // tell which of the two requests failed.
        changePasswordPresenter.processError(serviceCode, error);

    }
}
