/*
 * Declares the view, presenter and interactor roles for a forgot-password request. Unlike most
 * contracts here, the presenter gets the raw response String rather than a model. The view learns
 * of success only through processSuccess, which takes no arguments.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

public interface ForgotPasswordContract {

    public interface ForgotPasswordView {

        void showProgress();

        void hideProgress();

        void showError(int code,VolleyError error);

        void processSuccess();

    }

    public interface ForgotPasswordPresenter {

        void onCreate();

        void processResponse(String response);

        void processError(int code,VolleyError error);

    }

    public interface ForgotPasswordInteractor {

        void volleyHandler(Context context, ForgotPasswordPresenter presenter, HashMap<String,String> params,String url,int method);

    }

}
