/*
 * Presenter for the login screen. The constructor starts the login request through the interactor,
 * with this presenter receiving the callbacks. Success passes the login status and user type to
 * the view. Errors are filtered before the generic display. The interactor can also ask for a
 * retry after an access token step or for the progress indicator to be hidden.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.interfaces.LoginContract;
import rallalor.com.vts.utils.ShowVolleyError;

public class LoginPresenterImpl implements LoginContract.LoginPresenter {

    private Context mContext;
    private LoginContract.LoginView loginView;
    private LoginContract.LoginInteractor loginInteractor;
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;

    public LoginPresenterImpl(Context mContext, LoginContract.LoginView loginView, LoginContract.LoginInteractor loginInteractor, HashMap<String,String> map, String url, int serviceCode) {
        this.mContext=mContext;
        this.loginView=loginView;
        this.loginInteractor=loginInteractor;
        this.map=map;
        this.url=url;
        this.serviceCode=serviceCode;
        onCreate();
    }
    @Override
    public void onCreate() {
        loginInteractor.volleyHandler(mContext,this,map,url,serviceCode);
    }

    @Override
    public void processLogInStatus(String logInStatus, String userType) {
        // The status is shown before progress is hidden, so the view updates while the indicator
        // is still visible.
        loginView.showLoginStatus(logInStatus,userType);
        loginView.hideProgress();

    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
            // The generic display runs unless the server answered with HTTP 400. For example, a
            // 500 shows it, a missing response, where Volley leaves networkResponse null, shows
            // it, and a 400 skips it. In all three cases the view still gets showError.
            final NetworkResponse response = error.networkResponse;
            if (response != null && response.statusCode != 400)
                ShowVolleyError.getInstance().processForError(mContext, error);
            if(response == null)
                ShowVolleyError.getInstance().processForError(mContext, error);


        loginView.showError(serviceCode,error);

    }

    @Override
    public void hideProgress() {
        loginView.hideProgress();
    }

    /**
     * The view is asked to attempt the login again, and this presenter adds no state of its own.
     */
    @Override
    public void processAfterAccessToken() {
        loginView.tryLogin();
    }
}
