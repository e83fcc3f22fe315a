/*
 * Application class that exposes itself through a static field and stores profile JSON and the
 * auth token in private SharedPreferences. It also sets up EasyImage and Hawk when the process
 * starts.
 */
package mitra.rri.com;

import android.content.Context;
import android.content.SharedPreferences;

import com.orhanobut.hawk.Hawk;
import com.google.gson.Gson;

import mitra.rri.com.view.login.model.LoginResponse;

public class Singleton extends android.support.multidex.MultiDexApplication {

    public static Singleton instance;
    /**
     * Used as the SharedPreferences file name, so it must be set by onCreate before any preference
     * access.
     */
    public static String packageName;

    public static Singleton getInstance() {
        return instance;
    }

    public void saveProfileJson(String profileJson) {
        // apply() writes in the background; the value can be read back at once in this process.
        getPreferences().edit().putString("profile_json_string", profileJson).apply();
    }

    public String getProfileJson() {
        return getPreferences().getString("profile_json_string", null);
    }

    public void saveAuthToken(String authToken) {
        getPreferences().edit().putString("auth_token_mitra", authToken).apply();
    }

    public String getAuthToken() {
        return getPreferences().getString("auth_token_mitra", null);
    }

    public LoginResponse getProfile() {
        // No stored profile, or an empty one, gives null. Otherwise the stored JSON is parsed into
        // a LoginResponse.
        if (getProfileJson() == null || getProfileJson().isEmpty()) {
            return null;
        }
        return new Gson().fromJson(getProfileJson(), LoginResponse.class);
    }

    public SharedPreferences getPreferences() {
        return getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }

    private void initEasyImage() {
        pl.aprilapps.easyphotopicker.EasyImage.configuration(this)
                .setImagesFolderName(getResources().getString(R.string.app_name))
                .saveInAppExternalFilesDir().saveInRootPicturesDirectory();
    }

    private void initHawk() {
        Hawk.init(this).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before EasyImage and Hawk start, so static access works from then on.
        instance = this;
        packageName = this.getPackageName();


        // Runs after the static fields are set, so library setup code can already reach
        // getInstance().
        initEasyImage();
        initHawk();
    }
}
