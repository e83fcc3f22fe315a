/*
 * Login screen. It reads the two fields, checks that both are filled, shows a loading dialog and
 * hands the pair to the injected LoginInteractor, which answers through this activity's onSuccess
 * or onError. On success it stores the token and profile in three places, then replaces the task
 * with MainHomeAct.
 */
package mitra.rri.com.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.cache.AppCache;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.login.model.LoginResponse;
import mitra.rri.com.view.login.presenter.LoginInteractor;
import mitra.rri.com.view.password.PasswordAct;

/**
 * Login with mobile number and password. On success it leaves the session that the other screens
 * read, then opens the home screen; forgot password opens PasswordAct.
 */
public class LoginAct extends BaseActivity implements LoginInteractor.LoginCallback {

    LoginInteractor interactor;

    private EditText etMobile;
    private EditText etPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection fills interactor. The click listener that calls login is set only after this,
        // so interactor is in place before any click.
        getComponent().inject(this);

        etMobile = findViewById(R.id.etMobile);
        etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(v -> login());
        findViewById(R.id.tvForgotPassword).setOnClickListener(v -> launchKeepingParent(PasswordAct.class));
    }

    private void login() {
        String mobile = etMobile.getText().toString().trim();
        // The mobile number is trimmed, but the password is sent exactly as typed.
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            etMobile.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            return;
        }
        // Checks stop at the first empty field, so only one error shows at a time; the password is
        // checked only once the mobile number is filled.
        if (TextUtils.isEmpty(password)) {
            etPassword.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            return;
        }
        showLoadingDialog();
        interactor.login(mobile, password, this);
    }

    @Override
    public void onSuccess(LoginResponse response) {
        hideLoadingDialog();
        SessionManager session = new SessionManager(this);
        session.saveToken(response.getToken());
        session.saveUser(response);
        Singleton.getInstance().saveAuthToken(response.getToken());
        Singleton.getInstance().saveProfileJson(new Gson().toJson(response));
        AppCache.saveUser(response.getData());
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the home screen does not
        // return to login.
        startActivity(new Intent(this, MainHomeAct.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onError(String message) {
        hideLoadingDialog();
        // LoginInteractor passes null for network, parse or missing-meta failures, and the generic
        // failure text is shown in that case.
        showToast(message != null ? message : getResourceString(R.string.label_tv_onfailure));
    }
}
