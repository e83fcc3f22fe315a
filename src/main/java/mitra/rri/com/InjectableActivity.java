/*
 * Activity base that builds a dependency component on creation and offers a short toast.
 */
package mitra.rri.com;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.File;

import mitra.rri.com.api.NetworkModule;

public class InjectableActivity extends AppCompatActivity {

    /**
     * Null until onCreate has run. Subclasses must call super.onCreate before calling
     * getComponent().inject(...).
     */
    ActivityInjector component;

    public void showToast(String message) {
        Toast.makeText(InjectableActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    public ActivityInjector getComponent() {
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // HTTP responses are cached under a "responses" folder in the app cache directory.
        File cacheFile = new File(getCacheDir(), "responses");

        component = DaggerAppComponent
                .builder()
                .networkModule(new NetworkModule(cacheFile))
                .build();
    }
}
