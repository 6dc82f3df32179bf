/*
 * Model-view-presenter roles for changing a password. The interactor receives the parameters, URL,
 * request type and presenter. The view and presenter both handle a change result, a GetPassword
 * result and an error.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONObject;

import rallalor.com.vts.model.GetPassword;

public interface ChangePasswordContract {
    interface ChangePasswordInteractor {
        void volleyHandler(Context context, ChangePasswordPresenter presenter,
                           HashMap<String, String> address_params, String address_url, int requestType);
    }

    interface ChangePasswordView {
        void showProgress();

        void hideProgress();

        /**
         * The change result stays an untyped JSONObject, unlike the other results, which are model
         * classes.
         */
        void processChangePassword(JSONObject result);

        void verifyOldPassword(GetPassword result);

        void showError(int requestType, VolleyError error);
    }

    interface ChangePasswordPresenter {
        void onCreate();

        void processChangePassword(JSONObject result);

        /**
         * Pairs with the view's verifyOldPassword; both take a GetPassword.
         */
        void processPassword(GetPassword result);

        void processError(int requestType, VolleyError error);
    }
}
