/*
 * Base screen that adds toasts, styled dialogs, a lazily made progress dialog and slide-in
 * navigation. On every resume it reads cached remote status from AppCache: if maintenance is
 * active it opens MaintenanceAct, otherwise it compares the installed version code with the cached
 * version list and may open VersionAct. Both screens get the matching record as a Gson JSON extra
 * named "json".
 */
package mitra.rri.com;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import java.util.List;

import mitra.rri.com.cache.AppCache;
import mitra.rri.com.view.maintenance.MaintenanceAct;
import mitra.rri.com.view.maintenance.VersionAct;
import mitra.rri.com.view.maintenance.model.MaintenanceInfo;
import mitra.rri.com.view.maintenance.model.VersionInfo;

public class BaseActivity extends InjectableActivity {

    private boolean isLoading = false;
    private ProgressDialog progressDialog;

    /**
     * Only the first entry whose version equals the installed code is acted on; the method returns
     * right after it. A forced entry always opens VersionAct. A non-forced one opens it only while
     * AppCache reports the version as not yet checked. No cached list or no match opens nothing.
     */
    private void checkVersionUpdate() {
        List<VersionInfo> versions = AppCache.getVersions();
        if (versions == null || versions.isEmpty()) {
            return;
        }

        for (int i = 0; i < versions.size(); i++) {
            VersionInfo version = versions.get(i);
            if (getVersionCode() == version.getVersion()) {
                Intent intent;
                if (version.getForceUpdate()) {
                    intent = new Intent(this, VersionAct.class);
                    intent.putExtra("json", new Gson().toJson(version));
                    startActivity(intent);
                }
                else {
                    if (!AppCache.isVersionChecked()) {
                        intent = new Intent(this, VersionAct.class);
                        intent.putExtra("json", new Gson().toJson(version));
                        startActivity(intent);
                    }
                }
                return;
            }
        }
    }

    /**
     * With no cached maintenance info, nothing is checked, including the version. The version
     * check runs only when maintenance status is false.
     */
    private void checkMaintenance() {
        MaintenanceInfo maintenance = AppCache.getMaintenance();
        if (maintenance == null) {
            return;
        }

        if (maintenance.getStatus()) {
            Intent intent = new Intent(this, MaintenanceAct.class);
            intent.putExtra("json", new Gson().toJson(maintenance));
            startActivity(intent);
        }
        else {
            checkVersionUpdate();
        }
    }

    /**
     * Returns 0 if the package lookup fails, so only a cached entry with version 0 could then
     * match.
     */
    private int getVersionCode() {
        int version = 0;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    public void launchAndFinish(Class<?> classToLaunch) {
        launch(true, classToLaunch);
    }

    public String getResourceString(int resId) {
        return getResources().getString(resId);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG).show();
    }

    public void showDialog(String title, String message) {
        // Uses the information icon and a gray header as the defaults of the four-argument form.
        showDialog(title, message, R.drawable.icon_information_dialog, R.color.colorGray500);
    }

    public void showDialog(String title, String message, int iconRes, int headerColorRes) {
        // The close button only dismisses the dialog; there is no other action.
        new com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder(this)
                .setTitle(title)
                .setHeaderColor(headerColorRes)
                .setDescription(message)
                .setIcon(Integer.valueOf(iconRes))
                .setNegativeText(R.string.button_label_close)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The transition override comes after startActivity and any finish(), so the new screen slides
     * in from the right.
     */
    public void launch(boolean finish, Class<?> classToLaunch) {
        Intent intent = new Intent(BaseActivity.this, classToLaunch);
        startActivity(intent);
        if (finish) {
            finish();
        }
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    public void launchKeepingParent(Class<?> classToLaunch) {
        launch(false, classToLaunch);
    }

    public void showLoading(boolean cancelable) {
        // One dialog is made per activity and reused, so repeated calls show the same dialog again
        // and only update its cancelable flag and message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(BaseActivity.this);
        }
        isLoading = true;
        if (progressDialog != null) {
            progressDialog.setCancelable(cancelable);
            progressDialog.setMessage("Mohon tunggu ...");
            progressDialog.show();
        }
    }

    public void showLoadingDialog() {
        showLoading(true);
    }

    public void hideLoadingDialog() {
        isLoading = false;
        // If showLoading was never called there is no dialog, and this only clears the flag.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because this runs on every resume, returning from another screen repeats the maintenance
        // and version checks against whatever AppCache holds at that moment.
        checkMaintenance();
    }
}
