/*
 * Stores user, company and vendor details and the access and refresh tokens in one private
 * SharedPreferences file, reached through a single instance that is created when first needed.
 * Each save method writes one string key with apply. The matching getter reads the same key back
 * and returns null if that key was never saved.
 */
package rallalor.com.vts.shared_preferences;

import android.content.Context;
import android.content.SharedPreferences;

import rallalor.com.vts.app.AppController;

public class SharedPreferenceHelper {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static SharedPreferenceHelper sharedPreferenceHelper;

    private SharedPreferences vtsAppPrefs;

    private SharedPreferenceHelper (Context context){
        // MODE_PRIVATE makes the file readable only by this app. All the instance methods work on
        // this one file.
        vtsAppPrefs = context.getSharedPreferences("VTS_APP_PREF",Context.MODE_PRIVATE);
    }

    public static SharedPreferenceHelper getInstance(){

        if(null == sharedPreferenceHelper){
            // The application context from AppController is read only here, on first creation, so
            // it must be available before any caller asks for the helper.
            sharedPreferenceHelper = new SharedPreferenceHelper(AppController.getContext());
        }

        return sharedPreferenceHelper;
    }

    private SharedPreferences.Editor getSharedPrefEditor(){
        // A new editor is returned on every call, so each save below commits its own single-key
        // change.
        return vtsAppPrefs.edit();
    }

    public void putUserName(String userName){
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        getSharedPrefEditor().putString("USERNAME",userName).apply();
    }

    public String getUsername(){
        return vtsAppPrefs.getString("USERNAME",null);
    }

    public void saveCompanyId(String cid){
        getSharedPrefEditor().putString("COMPANY_ID",cid).apply();
    }

    public String getCompanyId(){
        return vtsAppPrefs.getString("COMPANY_ID",null);
    }

    public String getBranchId() {
        return vtsAppPrefs.getString("BRANCH_ID", null);
    }

    public void saveBranchId(String branchId){
        getSharedPrefEditor().putString("BRANCH_ID",branchId).apply();
    }

    public String getVendorId() {
        return vtsAppPrefs.getString("VENDOR_ID", null);
    }

    public void saveVendorId(String venderId){
        getSharedPrefEditor().putString("VENDOR_ID",venderId).apply();
    }

    public void saveEmailId(String emailId) {
        getSharedPrefEditor().putString("EMAIL",emailId).apply();
    }

    public void saveCompanyName(String companyName) {
        getSharedPrefEditor().putString("COMPANY_NAME",companyName).apply();
    }

    public void saveCompanyAddress(String companyAddress) {
        getSharedPrefEditor().putString("COMPANY_ADDRESS",companyAddress).apply();
    }

    public void saveImagePath(String imagePath) {
        getSharedPrefEditor().putString("IMAGE_PATH",imagePath).apply();
    }

    public String getEmailId() {
        return vtsAppPrefs.getString("EMAIL",null);
    }

    public String getCompanyName() {
        return vtsAppPrefs.getString("COMPANY_NAME",null);
    }

    public String getCompanyAddress() {
        return vtsAppPrefs.getString("COMPANY_ADDRESS",null);
    }

    public String getImagePath() {
        return vtsAppPrefs.getString("IMAGE_PATH",null);
    }

    public void saveAccessToken(String accessToken){
        // These two keys are lowercase while the others are uppercase. Lookups match exactly, so
        // save and get must keep using the same spelling.
        getSharedPrefEditor().putString("access_token",accessToken).apply();
    }

    public String getAccessToken() {
        return vtsAppPrefs.getString("access_token",null);
    }

    public void saveRefreshToken(String refreshToken){
        getSharedPrefEditor().putString("refresh_token",refreshToken).apply();
    }

    public String getRefreshToken() {
        return vtsAppPrefs.getString("refresh_token",null);
    }
}
