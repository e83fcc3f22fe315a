/*
 * Keeps the signed-in user's profile and token as strings in the private MITRA SharedPreferences
 * file. saveUser copies each field of a login reply through its own setter. Each setter stores a
 * fresh editor in the shared editor field and commits it at once, so the value is on disk before
 * the call returns. Getters return null for keys that were never saved. saveUser stores neither
 * the token nor the password; those have their own setters.
 */
package mitra.rri.com.session;

import android.content.Context;
import android.content.SharedPreferences;

import mitra.rri.com.api.SessionHelper;
import mitra.rri.com.cache.AppCache;
import mitra.rri.com.view.login.model.LoginResponse;

public class SessionManager {

    Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        this.context = context;

        // Every SessionManager built on the same app shares this one file, so a value one instance
        // writes can be read by another.
        preferences = context.getSharedPreferences("MITRA",Context.MODE_PRIVATE);
    }

    /**
     * The key USER_ID is in capitals, unlike the lowercase keys of the other fields, and readers
     * must use that exact spelling.
     */
    public void saveUserId(String value){
        editor = preferences.edit();
        editor.putString("USER_ID",value);
        editor.commit();
    }

    /**
     * Each field goes through String.valueOf, so a null field is stored as the text null instead
     * of being left unset. Each of the thirteen setters commits on its own, so the fields are
     * written one after another, not as one batch.
     */
    public void saveUser(LoginResponse response){

        saveUserId(String.valueOf(response.getData().getUserId()));
        saveFullname(String.valueOf((response.getData().getFullname())));
        saveGender(String.valueOf((response.getData().getGender())));
        saveBirthDate(String.valueOf(response.getData().getBirthDate()));
        saveEmail(String.valueOf(response.getData().getEmail()));
        saveProvinsi(String.valueOf(response.getData().getProvinsi()));
        saveCity(String.valueOf(response.getData().getCity()));
        saveMobile(String.valueOf(response.getData().getMobile()));
        saveZipCode(String.valueOf(response.getData().getZipCode()));
        saveNameStore(String.valueOf(response.getData().getNameStore()));
        saveStatus(String.valueOf(response.getData().getStatus()));
        saveCreatedAt(String.valueOf(response.getData().getCreatedAt()));
        saveUpdatedAt(String.valueOf(response.getData().getUpdatedAt()));

    }

    public String getFullname(){
        return preferences.getString("fullname", null);
    }

    public void saveFullname(String value){
        editor  = preferences.edit();
        editor.putString("fullname",value);
        editor.commit();
    }

    public String getEmail(){
        return preferences.getString("email", null);
    }

    public void saveEmail(String value){
        editor  = preferences.edit();
        editor.putString("email",value);
        editor.commit();
    }

    public String getMobile(){
        return preferences.getString("mobile", null);
    }

    public void saveGender(String value){
        editor  = preferences.edit();
        editor.putString("gender",value);
        editor.commit();
    }

    public String getNameStore(){
        return preferences.getString("name_store", null);
    }

    public void saveBirthDate(String value){
        editor  = preferences.edit();
        editor.putString("birth_date",value);
        editor.commit();
    }

    public String getToken(){
        return preferences.getString("token", null);
    }

    public void saveProvinsi(String value){
        editor  = preferences.edit();
        editor.putString("provinsi",value);
        editor.commit();
    }

    public void saveCity(String value){
        editor  = preferences.edit();
        editor.putString("city",value);
        editor.commit();
    }

    public void saveMobile(String value){
        editor  = preferences.edit();
        editor.putString("mobile",value);
        editor.commit();
    }

    public void saveZipCode(String value){
        editor  = preferences.edit();
        editor.putString("zip_code",value);
        editor.commit();
    }

    public void saveNameStore(String value){
        editor  = preferences.edit();
        editor.putString("name_store",value);
        editor.commit();
    }

    public void savePassword(String value){
        editor = preferences.edit();
        editor.putString("password",value);
        editor.commit();
    }

    public void saveStatus(String value){
        editor = preferences.edit();
        editor.putString("status",value);
        editor.commit();
    }

    public void saveCreatedAt(String value){
        editor = preferences.edit();
        editor.putString("created_at",value);
        editor.commit();
    }

    public void saveUpdatedAt(String value){
        editor = preferences.edit();
        editor.putString("updated_at",value);
        editor.commit();
    }

    /**
     * First records SessionHelper's expiry time in AppCache as the last token update, then commits
     * the token. Both steps run on every call.
     */
    public void saveToken(String token) {
        AppCache.saveLastTokenUpdate(SessionHelper.getSessionExpiry());
        editor = preferences.edit();
        editor.putString("token",token);
        editor.commit();
    }
}
