/*
 * Presenter for the forgot-password request. Constructing it starts the request through the
 * interactor, which answers with either the raw response text or a VolleyError. The response is
 * parsed as JSON, and its "sucess" flag chooses between a toast asking for a registered address
 * and the view's success path.
 */
package rallalor.com.vts.presentation_layers;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rallalor.com.vts.interfaces.ForgotPasswordContract;
import rallalor.com.vts.utils.ShowVolleyError;

public class ForgotPasswordPresenterImpl implements ForgotPasswordContract.ForgotPasswordPresenter {

    private Context context;
    private ForgotPasswordContract.ForgotPasswordView forgotPasswordView;
    private ForgotPasswordContract.ForgotPasswordInteractor forgotPasswordInteractor;
    private HashMap<String,String> map;
    private String url;
    private int serviceCode;

    public ForgotPasswordPresenterImpl(Context context, ForgotPasswordContract.ForgotPasswordView forgotPasswordView, ForgotPasswordContract.ForgotPasswordInteractor forgotPasswordInteractor, HashMap<String,String> map, String url, int serviceCode) {
        this.context=context;
        this.forgotPasswordView=forgotPasswordView;
        this.forgotPasswordInteractor=forgotPasswordInteractor;
        this.map=map;
        this.url=url;
        this.serviceCode=serviceCode;
        onCreate();
    }

    @Override
    public void onCreate() {
        forgotPasswordInteractor.volleyHandler(context, this,map,url,serviceCode);
    }

    @Override
    public void processResponse(String response) {
        // Progress is hidden before parsing, so it disappears on every outcome of a response,
        // including a JSON failure.
        forgotPasswordView.hideProgress();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            // When the "sucess" key is missing, nothing more happens after hiding progress. A
            // value that is neither a boolean nor the text true or false makes getBoolean throw,
            // and control goes to the catch below.
            if(jsonObject.has("sucess")){
                if(!jsonObject.getBoolean("sucess")){
                    Toast.makeText(context,"Please enter registered mail id!",Toast.LENGTH_SHORT).show();
                }else forgotPasswordView.processSuccess();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed text is wrapped in Volley's ParseError so it takes the same display path
            // as network failures. A separate ParseError is built for each of the two calls.
            ShowVolleyError.getInstance().processForError(context, new ParseError(e));
            forgotPasswordView.showError(serviceCode, new ParseError(e));
        }
    }

    @Override
    public void processError(int serviceCode, VolleyError error) {
        // A network error reaches only the view here, and ShowVolleyError is not called on this
        // path.
        forgotPasswordView.showError(serviceCode,error);
    }
}
