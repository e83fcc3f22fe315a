/*
 * Gives fragments the same loading-dialog and toast helpers as the activities.
 */
package mitra.rri.com;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import java.io.File;

import mitra.rri.com.api.NetworkModule;

/**
 * Fragment counterpart of BaseActivity. It builds its own component in onCreate(Bundle).
 */
public class BaseFragment extends Fragment {

    private boolean isLoading = false;
    private ProgressDialog progressDialog;
    /**
     * Null until onCreate has run, so getComponent() returns null before then.
     */
    ActivityInjector component;

    public BaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the fragment to be attached, since getActivity() supplies the cache directory. The
        // HTTP cache lives in a "responses" folder there.
        File cacheFile = new File(getActivity().getCacheDir(), "responses");

        // Each fragment instance gets its own component, so the cached providers inside it are not
        // shared with the host activity.
        component = DaggerAppComponent
                .builder()
                .networkModule(new NetworkModule(cacheFile))
                .build();
    }

    public void showLoading(boolean cancelable) {
        if (progressDialog == null) {
            // Created against the host activity on first use and reused after that.
            progressDialog = new ProgressDialog(getActivity());
        }
        isLoading = true;
        if (progressDialog != null) {
            progressDialog.setCancelable(cancelable);
            progressDialog.setMessage("Mohon tunggu ...");
            progressDialog.show();
        }
    }

    public void hideLoadingDialog() {
        isLoading = false;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public ActivityInjector getComponent() {
        return component;
    }

    public void showLoadingDialog() {
        showLoading(true);
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
