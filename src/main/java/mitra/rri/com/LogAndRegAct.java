/*
 * Welcome screen with login and register buttons. On creation it binds views, loads the
 * background, skips ahead to the home screen if a session token is stored, starts crash reporting
 * and fetches remote maintenance and version status into AppCache. BaseActivity's resume checks
 * later read what is cached there.
 */
package mitra.rri.com;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import io.fabric.sdk.android.Kit;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;

import mitra.rri.com.api.DataResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.cache.AppCache;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.login.LoginAct;
import mitra.rri.com.view.maintenance.model.MaintenanceInfo;
import mitra.rri.com.view.maintenance.model.VersionInfo;
import mitra.rri.com.view.maintenance.api.RemoteConfigApi;
import mitra.rri.com.view.register.RegisterAct;

public class LogAndRegAct extends BaseActivity {

    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnRegister)
    Button btnRegister;

    private static void logVersionError(Throwable e) {
        e.printStackTrace();
    }

    private void handleMaintenance(DataResponse<MaintenanceInfo> value) {
        // The save runs on the UI thread whatever thread delivered the response.
        runOnUiThread(() -> saveMaintenance(value));
    }

    private void handleVersion(ListResponse<VersionInfo> value) {
        runOnUiThread(() -> saveVersion(value));
    }

    private static void logMaintenanceError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Starts two independent requests; either one can finish or fail first. A failure is only
     * printed, so the matching AppCache entry keeps its earlier value.
     */
    private synchronized void fetchAppStatus() {
        RemoteConfigApi.fetchMaintenance("https://status.example/maintenance")
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(value -> handleMaintenance(value), error -> logMaintenanceError(error));
        RemoteConfigApi.fetchVersion("https://status.example/version")
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(value -> handleVersion(value), error -> logVersionError(error));

    }

    private static void saveVersion(ListResponse<VersionInfo> value) {
        // A null response leaves the cached versions unchanged.
        if (value != null) {
            AppCache.saveVersions(value.getData());
        }

    }

    private static void saveMaintenance(DataResponse<MaintenanceInfo> value) {
        // A null response leaves the cached maintenance info unchanged.
        if (value != null) {
            AppCache.saveMaintenance(value.getData());
        }
    }

    private void checkSession() {
        String token = new SessionManager(this).getToken();

        // Both null and empty tokens count as logged out and keep this screen open.
        if (token != null && !token.isEmpty()) {
            launchAndFinish(MainHomeAct.class);
        }
    }

    private void initCrashlytics() {
        io.fabric.sdk.android.Fabric.with(this, new Crashlytics());
        io.fabric.sdk.android.Fabric.with(new io.fabric.sdk.android.Fabric.Builder(this).kits(new Kit[]{new Crashlytics()}).debuggable(true).build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_and_reg);

        ButterKnife.bind(this);

        com.bumptech.glide.Glide.with(this).load(R.drawable.bg_login_register).dontAnimate().into(ivBackground);

        // launchAndFinish only finishes the activity; the rest of onCreate still runs, so crash
        // reporting and the status fetch start even when moving to home.
        checkSession();

        initCrashlytics();

        fetchAppStatus();
    }

    @OnClick(R.id.btnLogin)
    public void login() {
        // This screen is not finished, so Back from LoginAct returns here.
        startActivity(new Intent(LogAndRegAct.this, LoginAct.class));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @OnClick(R.id.btnRegister)
    public void register() {
        startActivity(new Intent(LogAndRegAct.this, RegisterAct.class));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Applies the reverse slide after the default back handling.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
