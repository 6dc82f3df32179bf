/*
 * Declares the view, presenter and interactor roles for login. The login status arrives as two
 * Strings rather than a model, and the view's tryLogin lets a login attempt start from the view
 * side.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

public interface LoginContract {

    public interface LoginView{

        void showProgress();

        void hideProgress();

        void showError(int result, VolleyError error);

        void showLoginStatus(String result, String message);

        void tryLogin();
    }

    public interface LoginPresenter{

        void onCreate();

        void processLogInStatus(String result, String message);

        void processAfterAccessToken();

        void processError(int result, VolleyError error);

        /**
         * The presenter exposes its own hideProgress, so progress can be dismissed without a
         * result or an error.
         */
        void hideProgress();
    }

    public interface LoginInteractor{

        void volleyHandler(Context context, LoginPresenter loginPresenter, HashMap<String, String> params, String url, int result);
    }
}
