/*
 * Signs a user in and routes them to MainActivity. onCreate skips straight there when a company ID
 * and branch ID are already stored, and onResume clears cached vehicle lists and all sessions each
 * time the screen shows. Sign-in first posts an OAuth password-grant token request; the tryLogin
 * callback then sends a second login request from the same fields, and showLoginStatus opens
 * MainActivity and closes this screen. The password field's right icon toggles whether the
 * password is masked.
 */
package rallalor.com.vts.activities;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_AUTH_TOKEN;
import static rallalor.com.vts.utils.Const.ServiceConstants.LOGIN;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.R;
import rallalor.com.vts.interfaces.LoginContract;
import rallalor.com.vts.model_layers.LoginInteractorImpl;
import rallalor.com.vts.presentation_layers.LoginPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CustomEditText;
import rallalor.com.vts.utils.SessionManager;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginContract.LoginView {

    /**
     * VISIBLE_PASSWORD tracks whether the password is shown as plain text; hasPermission records
     * whether location access was found or granted.
     */
    private  boolean VISIBLE_PASSWORD = false,hasPermission = false;
    private LoginPresenterImpl loginPresenter;
    EditText un;
    CustomEditText pwd;
    /**
     * Created anew by each showProgress call; hideProgress assumes it has already been set.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        generateViewIds();

        if(SharedPreferenceHelper.getInstance().getCompanyId() != null && SharedPreferenceHelper.getInstance().getBranchId() != null){

            startActivity(new Intent(this,MainActivity.class));
            // Finishing removes the login screen from the back stack, so back from MainActivity
            // does not return here.
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        resetPreferences();
    }

    private void resetPreferences() {
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            SessionManager.RemoveData("vehicleDropDownList");
        }
        if (SessionManager.isKeyAvailable("allVehicles")) {
            SessionManager.RemoveData("allVehicles");
        }
        if (SessionManager.isKeyAvailable("movingVehicleArrayLists")) {
            SessionManager.RemoveData("movingVehicleArrayLists");
        }
        if (SessionManager.isKeyAvailable("freeVehicles")) {
            SessionManager.RemoveData("freeVehicles");
        }
        // Runs after the four single-key removals, clearing whatever sessions remain.
        SessionManager.removeAllSessions();
    }

    private void generateViewIds() {

        Button login = findViewById(R.id.signInButton);
        TextView forgotPasswordTV = findViewById(R.id.forgot_passwordTV);

        forgotPasswordTV.setOnClickListener(this);
        login.setOnClickListener(this);

        un = findViewById(R.id.userNameEt);
        pwd = findViewById(R.id.passwordEt);


        // Tapping the right drawable toggles password visibility
        pwd.setDrawableClickListener(target -> {
                    switch (target) {
                        case RIGHT:
                            // An empty field blocks the toggle and prompts for a password instead.
                            if(!pwd.getText().toString().isEmpty()) {
                                if (VISIBLE_PASSWORD) {
                                    VISIBLE_PASSWORD = false;
                                    // Password variation masks the input and the icon switches to
                                    // show1; plain text class reveals it with the hide1 icon.
                                    pwd.setInputType(InputType.TYPE_CLASS_TEXT
                                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    pwd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.show1, 0);
                                    pwd.setCompoundDrawablePadding(10);
                                } else {
                                    VISIBLE_PASSWORD = true;
                                    pwd.setInputType(InputType.TYPE_CLASS_TEXT);
                                    pwd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hide1, 0);
                                    pwd.setCompoundDrawablePadding(10);
                                }
                            }else {
                                Toast.makeText(this,"Enter password",Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            break;
                    }

                }
        );

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if(id == R.id.signInButton){

            String username = String.valueOf(un.getText());
            String password = String.valueOf(pwd.getText());

            if(username.isEmpty()){
                Toast.makeText(this, "Please enter username", Toast.LENGTH_SHORT).show();
            } else if(password.isEmpty()){
                Toast.makeText(this, "Please enter password", Toast.LENGTH_SHORT).show();
            } else {

                showProgress();
                HashMap<String, String> params = new HashMap<>();
                // The username is saved before the request is sent, so it is stored even if
                // sign-in then fails.
                SharedPreferenceHelper.getInstance().putUserName(username);

                params.put("username", username);
                params.put("password", password);
                // grant_type password with a client_id is the OAuth 2.0 resource-owner password
                // form for the token endpoint.
                params.put("grant_type", "password");
                params.put("client_id", "YOUR_CLIENT_ID");

                loginPresenter = new LoginPresenterImpl(this, this,
                        new LoginInteractorImpl(), params,
                        "http://vts-backend.example:8080/VtsGpsTracker/oauth/token", GET_AUTH_TOKEN);
            }

        } else if(id == R.id.forgot_passwordTV){

            startActivity(new Intent(this,ForgotPasswordActivity.class));
        }
    }

    /**
     * Sends the second-stage login with the current field values. Its keys differ from the token
     * request: user_name instead of username, and no grant type or client ID.
     */
    public void login() {

        String username = String.valueOf(un.getText());
        String password = String.valueOf(pwd.getText());

        showProgress();

        HashMap<String,String> params = new HashMap<>();
        
        SharedPreferenceHelper.getInstance().putUserName(username);

        params.put("user_name",username);
        params.put("password",password);

        loginPresenter = new LoginPresenterImpl(this,this,
                new LoginInteractorImpl(),
                params,
                "http://vts-backend.example:8080/VtsGpsTracker/login",
                LOGIN);

    }

    public void requestPermission() {

        // A request is made only when neither fine nor coarse location is granted; having either
        // one sets hasPermission directly.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);

            } else {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        1);

            }
        } else {
            hasPermission = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {
            case 1: {

                // Only the first result is checked, which is fine location, the first permission
                // in the requested array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    hasPermission = true;

                }
            }
        }
    }

    @Override
    public void backPressed() {
        finish();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    public void showError(int errorCode, VolleyError volleyError) {

        hideProgress();
    }

    @Override
    public void showProgress() {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_please_wait, null, false);
        // These soft-input flags apply to the activity's window, not the dialog's.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The transparent background leaves only the inflated please-wait layout visible.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    @Override
    public void hideProgress() {

        // Throws if showProgress has never run, since dialog is still null then.
        if(dialog.isShowing()){
            dialog.cancel();
        }
    }

    @Override
    public void showLoginStatus(String username, String status) {
        hideProgress();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void tryLogin() {

        // Hiding first matters because login calls showProgress, which replaces dialog; the token
        // request's dialog would otherwise stay on screen with no reference left to close it.
        hideProgress();
        login();
    }
}
