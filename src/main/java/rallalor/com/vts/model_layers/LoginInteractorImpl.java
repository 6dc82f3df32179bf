/*
 * Handles two sign-in replies over HTTP POST. A LOGIN reply is decoded into Login and, when
 * accepted, reported to the presenter, with its account fields saved through
 * SharedPreferenceHelper. A GET_AUTH_TOKEN reply is parsed with org.json for an access token and
 * an optional refresh token. Rejected logins and HTTP 400 token errors show a toast using the
 * context kept by volleyHandler.
 */
package rallalor.com.vts.model_layers;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_AUTH_TOKEN;
import static rallalor.com.vts.utils.Const.ServiceConstants.LOGIN;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.LoginContract;
import rallalor.com.vts.model.Login;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.VolleyRequester;

public class LoginInteractorImpl implements LoginContract.LoginInteractor, AsyncTaskCompleteListener {

    private Context mContext;
    private VolleyRequester volleyRequester;
    private LoginContract.LoginPresenter mLogInPresenter;

    @Override
    public void volleyHandler(Context context, LoginContract.LoginPresenter loginPresenter, HashMap<String, String> map, String url, int serviceCode) {
        mLogInPresenter = loginPresenter;
        mContext = context;
        volleyRequester = new VolleyRequester(context, Request.Method.POST, url, this, map, serviceCode);
    }

    @Override
    public void onTaskCompleted(String responseObj, int serviceCode, Context context) {
        Gson gson = new Gson();
        switch (serviceCode) {
            case LOGIN:
                Login login = gson.fromJson(responseObj, Login.class);
                // Acceptance needs a non-null success string equal to Success, ignoring case, and
                // a true status; the null check comes first, so equalsIgnoreCase never runs on
                // null.
                if (login.getSuccess() != null && login.getSuccess().equalsIgnoreCase("Success") && login.getStatus()) {
                    mLogInPresenter.processLogInStatus(responseObj, responseObj);
                    // Each id is converted to its string form with String.valueOf before saving.
                    SharedPreferenceHelper.getInstance().saveBranchId(String.valueOf(login.getLi().getBranchId()));
                    SharedPreferenceHelper.getInstance().saveCompanyId(String.valueOf(login.getLi().getCompanyId()));
                    SharedPreferenceHelper.getInstance().saveVendorId(String.valueOf(login.getLi().getVendorId()));
                    SharedPreferenceHelper.getInstance().saveEmailId(login.getLi().getEmail());
                    SharedPreferenceHelper.getInstance().saveCompanyName(login.getLi().getCompanyName());
                    SharedPreferenceHelper.getInstance().saveCompanyAddress(login.getLi().getCompanyAddress());
                    SharedPreferenceHelper.getInstance().saveImagePath(login.getLi().getImagePath());
                } else {
                    // The rejected path hides the progress indicator itself, since
                    // processLogInStatus is not called.
                    Toast.makeText(mContext, "Invalid Username or password", Toast.LENGTH_SHORT).show();
                    mLogInPresenter.hideProgress();
                }
                break;
            case GET_AUTH_TOKEN:
                // Progress is hidden before parsing, so it is cleared even when the body is not
                // valid JSON.
                mLogInPresenter.hideProgress();
                JSONObject tokenResponse;
                try {
                    tokenResponse = new JSONObject(responseObj);
                    // processAfterAccessToken runs only when the reply has a value key, and only
                    // after that token is saved.
                    if (tokenResponse.has("value")) {
                        String value = tokenResponse.getString("value");
                        SharedPreferenceHelper.getInstance().saveAccessToken(value);
                        mLogInPresenter.processAfterAccessToken();
                    }
                    if (tokenResponse.has("refreshToken")) {
                        // The refresh token is nested as an object with its own value key; if
                        // either is missing, a JSONException is thrown and caught below, after the
                        // access token has already been saved.
                        JSONObject refreshTokenObject = tokenResponse.getJSONObject("refreshToken");
                        String refreshToken = refreshTokenObject.getString("value");
                        SharedPreferenceHelper.getInstance().saveRefreshToken(refreshToken);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        mLogInPresenter.processError(serviceCode, error);
        // The presenter hears about every error first; only an auth-token failure whose response
        // carries HTTP 400 adds the credentials toast, and a null networkResponse skips it.
        if (serviceCode == GET_AUTH_TOKEN) {
            if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                Toast.makeText(mContext, "Invalid username or password", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
