/*
 * Presenter for changing a password. Constructing it starts the configured request at once through
 * the interactor. Two result paths exist: a fetched GetPassword model goes to the view's
 * verifyOldPassword, and a raw JSONObject reply goes to the view's processChangePassword. Errors
 * go through the shared handler and then to the view.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONObject;

import rallalor.com.vts.interfaces.ChangePasswordContract;
import rallalor.com.vts.model.GetPassword;
import rallalor.com.vts.utils.ShowVolleyError;

public class ChangePasswordPresenterImpl implements ChangePasswordContract.ChangePasswordPresenter {

    private ChangePasswordContract.ChangePasswordView changePasswordView;
    private ChangePasswordContract.ChangePasswordInteractor changePasswordInteractor;
    private int serviceCode;
    private Context context;
    private HashMap<String, String> map;
    private String url;

    public ChangePasswordPresenterImpl(Context context,ChangePasswordContract.ChangePasswordView changePasswordView,ChangePasswordContract.ChangePasswordInteractor changePasswordInteractor,HashMap<String,String> map,String url,int serviceCode) {
        this.context = context;
        this.changePasswordView = changePasswordView;
        this.changePasswordInteractor = changePasswordInteractor;
        this.map = map;
        this.url = url;
        this.serviceCode = serviceCode;
        // All fields are set before this call, because onCreate reads them and passes this
        // presenter to the interactor as the callback target.
        onCreate();
    }

    @Override
    public void onCreate() {
        changePasswordInteractor.volleyHandler(context,this,map,url,serviceCode);
    }

    @Override
    public void processError(int serviceCode, VolleyError volleyError) {
        ShowVolleyError.getInstance().processForError(context,volleyError);
        changePasswordView.showError(this.serviceCode,volleyError);
    }

    @Override
    public void processPassword(GetPassword getPassword) {
        changePasswordView.verifyOldPassword(getPassword);
    }

    @Override
    public void processChangePassword(JSONObject response) {
        // Unlike the GetPassword path, this reply arrives as a JSONObject with no model mapping,
        // so the view reads the fields itself.
        changePasswordView.processChangePassword(response);
    }
}
