/*
 * Changes the signed-in user's password in two server round trips. A submit click checks the three
 * fields locally, keeps the old and new values in fields, and asks for the stored password.
 * verifyOldPassword compares that password with the typed old one and, if they match, sends the
 * change request. processChangePassword reads the reply and, on success, clears the saved branch
 * and company IDs and restarts at LoginActivity.
 */
package rallalor.com.vts.activities;

import static rallalor.com.vts.utils.Const.ServiceConstants.CHANGE_PASSWORD;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_PASSWORD;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rallalor.com.vts.R;
import rallalor.com.vts.interfaces.ChangePasswordContract;
import rallalor.com.vts.model.GetPassword;
import rallalor.com.vts.model.GetPasswordList;
import rallalor.com.vts.model_layers.ChangePasswordInteractorImpl;
import rallalor.com.vts.presentation_layers.ChangePasswordPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, ChangePasswordContract.ChangePasswordView {
    private EditText oldPassword;
    private EditText newPassword;
    private EditText confirmedNewPass;
    private Button submitButton;
    private ImageView bakcArrowIcon;

    /**
     * Set on submit and read in verifyOldPassword, so they carry the typed values across the
     * password lookup.
     */
    private String oldPass;
    private String newPass;
    private ChangePasswordContract.ChangePasswordPresenter changePasswordPresenter;
    /**
     * Only the most recently shown dialog is kept, so hideProgress can close just that one.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewIds();
    }

    private void getViewIds() {
        oldPassword = findViewById(R.id.oldPassword);
        newPassword = findViewById(R.id.newPassword);
        confirmedNewPass = findViewById(R.id.confirmedNewPass);
        submitButton = findViewById(R.id.submitButton);
        bakcArrowIcon = findViewById(R.id.backArrowIcon);
        bakcArrowIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitButton:
                oldPass = String.valueOf(oldPassword.getText());
                newPass = String.valueOf(newPassword.getText());
                String confirmedPass = String.valueOf(confirmedNewPass.getText());
                // The checks run in order, and the first failure shows its toast and stops, so
                // each click gives one message.
                if (oldPass.isEmpty()) {
                    Toast.makeText(ChangePasswordActivity.this, "Enter old password", Toast.LENGTH_SHORT).show();
                } else if (newPass.isEmpty()) {
                    Toast.makeText(ChangePasswordActivity.this, "Enter new password", Toast.LENGTH_SHORT).show();
                } else if (confirmedPass.isEmpty()) {
                    Toast.makeText(ChangePasswordActivity.this, "Confirm your password", Toast.LENGTH_SHORT).show();
                } else if (!newPass.equals(confirmedPass)) {
                    Toast.makeText(ChangePasswordActivity.this, "New password and confirmed password doesn't match",
                            Toast.LENGTH_SHORT).show();
                } else if (oldPass.equalsIgnoreCase(confirmedPass)) {
                    Toast.makeText(ChangePasswordActivity.this, "Old password and new password cant be same",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // This first request only fetches the stored password for the username,
                    // company and branch; the change waits for verifyOldPassword.
                    showProgress();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("username", SharedPreferenceHelper.getInstance().getUsername());
                    map.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
                    map.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
                    changePasswordPresenter = new ChangePasswordPresenterImpl(this, this,
                            new ChangePasswordInteractorImpl(), map,
                            "http://gps-service.example:8080/VtsGpsTracker/getPassword", GET_PASSWORD);
                }
                break;
            case R.id.backArrowIcon:
                backPressed();
        }
    }

    @Override
    public void backPressed() {
        finish();
    }


    @Override
    public void showProgress() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait");
        // Cancelable lets the user close the dialog while the request is still running.
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void hideProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    @Override
    public void verifyOldPassword(GetPassword getPassword) {
        // Closes the lookup dialog before a new one may be shown for the change request.
        hideProgress();
        List<GetPasswordList> password = getPassword.getAl();
        String userPass = null;
        if (password != null && password.size() > 0) {
            // When several entries come back, the password from the last one is the one compared.
            for (GetPasswordList getPasswordList : password) {
                userPass = getPasswordList.getUserPassword();
            }
        }
        // A null list, an empty list and a non-matching password all end in the "incorrect" toast.
        // The match ignores case, like the check in onClick.
        if (userPass != null && userPass.equalsIgnoreCase(oldPass)) {
            showProgress();
            HashMap<String, String> map = new HashMap<>();
            map.put("old_password", oldPass);
            map.put("new_password", newPass);
            map.put("username", SharedPreferenceHelper.getInstance().getUsername());
            map.put("email", SharedPreferenceHelper.getInstance().getEmailId());
            map.put("modifiedBy", SharedPreferenceHelper.getInstance().getCompanyId());
            map.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            map.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            map.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            // Sends the values saved at submit time, and the reply arrives in
            // processChangePassword.
            changePasswordPresenter = new ChangePasswordPresenterImpl(this, this,
                    new ChangePasswordInteractorImpl(), map,
                    "http://gps-service.example:8080/VtsGpsTracker/ChangePassword", CHANGE_PASSWORD);
        } else {
            Toast.makeText(ChangePasswordActivity.this, "Old password is incorrect",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void processChangePassword(JSONObject response) {
        hideProgress();
        // A missing key throws JSONException, which is only printed, so the user sees no message
        // after the dialog closes.
        try {
            String message = response.getString("messsage");
            boolean success = response.getBoolean("sucess");
            if (success) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Login again");
                builder.setMessage(message);
                builder.setPositiveButton("OK", (dialog, which) -> {
                    // Clearing these IDs ends the saved session before the login screen opens.
                    SharedPreferenceHelper.getInstance().saveBranchId(null);
                    SharedPreferenceHelper.getInstance().saveCompanyId(null);
                    Intent intent = new Intent(ChangePasswordActivity.this,
                            LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back on the
                    // login screen cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                });
                builder.setOnDismissListener(dialog -> {
                    // OK has already signed out and finished; only other dismissals get here to do it
                    if (isFinishing()) return;
                    SharedPreferenceHelper.getInstance().saveBranchId(null);
                    SharedPreferenceHelper.getInstance().saveCompanyId(null);
                    Intent intent = new Intent(ChangePasswordActivity.this,
                            LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                });
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                // A false "sucess" value shows a generic toast and leaves the user on this screen
                // with the fields still filled.
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(int errorCode, VolleyError volleyError) {
        // Only closes the dialog; no error is shown, and the typed fields remain for another try.
        hideProgress();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_change_password;
    }
}
