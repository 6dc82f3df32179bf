/*
 * Lets a user request a password email by entering an address. The send button checks that the
 * field is not empty and matches an email pattern, shows a progress dialog and hands the address
 * to the presenter. processSuccess shows a confirmation dialog that closes the screen, and
 * showError only hides the progress dialog.
 */
package rallalor.com.vts.activities;

import static rallalor.com.vts.utils.Const.ServiceConstants.FORGOT_PASSWORD;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rallalor.com.vts.R;
import rallalor.com.vts.interfaces.ForgotPasswordContract;
import rallalor.com.vts.model_layers.ForgotPasswordInteractorImpl;
import rallalor.com.vts.presentation_layers.ForgotPasswordPresenterImpl;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener,ForgotPasswordContract.ForgotPasswordView {

    /**
     * Anchored at both ends, so the whole input must match: a local part, an @, a domain and a
     * final label of two to six letters, in any letter case.
     */
    public static final Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$",
            Pattern.CASE_INSENSITIVE);

    private EditText emailAddressEt;
    private ImageView backArrowIcon;
    private Button sendBtn;
    private ForgotPasswordPresenterImpl forgotPasswordPresenter;
    private ProgressDialog progressDialog;

    public static boolean validate(String emailStr) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
        // With the anchors, find behaves like a full match here.
        return matcher.find();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        emailAddressEt = findViewById(R.id.emailAddressEt);
        backArrowIcon = findViewById(R.id.backArrowIcon);
        sendBtn = findViewById(R.id.sendBtn);

        sendBtn.setOnClickListener(this);
        backArrowIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if(id == R.id.backArrowIcon){
            backPressed();
        } else if(id == R.id.sendBtn){

            String emailAddressStr = String.valueOf(emailAddressEt.getText());
            if(emailAddressStr == null || emailAddressStr.isEmpty()){
                Toast.makeText(this, "Enter email address",Toast.LENGTH_SHORT).show();
            } else {

                // Only an address that passes validate is sent; anything else gets a format hint
                // and no request.
                if(validate(emailAddressStr)){

                    showProgress();

                    HashMap<String,String> hashMap = new HashMap<>();
                    hashMap.put("email",emailAddressStr);

                    forgotPasswordPresenter = new ForgotPasswordPresenterImpl(this,this,
                            new ForgotPasswordInteractorImpl(),
                            hashMap,
                            "http://vts-backend.example:8080/VtsGpsTracker/forgetPassword/forgotPassword", FORGOT_PASSWORD);
                }else {
                    Toast.makeText(this, "Enter correct email address format",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void backPressed() {
        finish();
    }

    @Override
    public void showError(int errorCode, VolleyError volleyError) {
        hideProgress();
    }

    @Override
    public void hideProgress() {

        // The null check covers a call before showProgress has ever created a dialog.
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.cancel();
        }
    }

    @Override
    public void showProgress() {
        // A new dialog replaces the reference on each call; being cancelable, the user can dismiss
        // it before a reply.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void processSuccess() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Email Sent");
        builder.setMessage("Email has been Sent Successfully .Please check mail...");
        builder.setPositiveButton("OK",(dialog, which) -> {

            finish();
        });

        // Finishes the screen however the dialog closes, whether through OK, back or an outside
        // tap.
        builder.setOnDismissListener(dialog -> finish());
        builder.show();
    }
}
