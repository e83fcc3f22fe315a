/*
 * Shows an update prompt built from a VersionInfo JSON string passed in the launching intent, with
 * an upgrade button that opens the app's store page and a skip button that continues to
 * LogAndRegAct. Each resume fetches the version list from the server and stores it in AppCache
 * without redrawing the screen. When the info demands a forced update the skip button is hidden,
 * leaving upgrade as the only way forward.
 */
package mitra.rri.com.view.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import mitra.rri.com.InjectableActivity;
import mitra.rri.com.LogAndRegAct;
import mitra.rri.com.R;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.cache.AppCache;
import mitra.rri.com.view.maintenance.api.RemoteConfigApi;
import mitra.rri.com.view.maintenance.model.VersionInfo;

public class VersionAct extends InjectableActivity{
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rl_content) RelativeLayout rlContent;
    @BindView(R.id.iv_bacground_fullscreen) ImageView ivFullscreen;
    @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.tv_title_app) TextView tvTitle;
    @BindView(R.id.tv_message_app) TextView tvMessage;
    @BindView(R.id.b_upgrade) TextView btnUpgrade;
    @BindView(R.id.b_skip) TextView btnSkip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        populateViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestVersion();
    }

    private void populateViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Gson gson = new Gson();
            VersionInfo versionInfo =
                    gson.fromJson(bundle.getString("json"), VersionInfo.class);
            tvTitle.setText(versionInfo.getTitle());
            tvMessage.setText(versionInfo.getMessage());
            Glide.with(this).load(versionInfo.getIcon()).into(ivIcon);

            // The text color, when set, applies to both title and message; a value
            // Color.parseColor cannot read makes it throw.
            if(!TextUtils.isEmpty(versionInfo.getTextColor())){
                tvTitle.setTextColor(Color.parseColor(""+versionInfo.getTextColor()));
                tvMessage.setTextColor(Color.parseColor(""+versionInfo.getTextColor()));
            }
            // A background color takes precedence: the full-screen image is loaded only when
            // background_color is null or empty, e.g. {"background_color":"","background_url":"a"}
            // loads "a" into ivFullscreen.
            if(!TextUtils.isEmpty(versionInfo.getBackgroundColor())){
                rlContent.setBackgroundColor(Color.parseColor(String.valueOf(versionInfo.getBackgroundColor())));
            } else {
                Glide.with(this).load(versionInfo.getBackgroundUrl()).into(ivFullscreen);
            }
            if (versionInfo.getForceUpdate()) {
                btnSkip.setVisibility(View.GONE);
            }
        }
    }

    private synchronized void requestVersion(){
        // Errors go through the shared transformer and end in logError.
        RemoteConfigApi.fetchVersion("https://mock.example/version")
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(this::onVersionResult, e -> logError(e));
    }

    private void onVersionResult(ListResponse<VersionInfo> listResponse){
        // Posts the save to the main thread, since the request is subscribed on the computation
        // scheduler.
        runOnUiThread(() -> saveVersion(listResponse));
    }

    private static void saveVersion(ListResponse<VersionInfo> listResponse) {
        // Stores the whole list as returned; a null response is ignored.
        if(listResponse != null) AppCache.saveVersions(listResponse.getData());
    }

    private static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @OnClick(R.id.b_upgrade)public void upgraded(){
        openPlayStore(VersionAct.this);
    }

    @OnClick(R.id.b_skip)public void skip(){
        // Records that the user skipped, then starts LogAndRegAct in a fresh task; the clear-task
        // flags remove this screen and the activities beneath it from the back stack.
        AppCache.saveVersionStatus(true);
        Intent intent = new Intent(this, LogAndRegAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private static void openPlayStore(Activity activity) {
        // The cache is cleared before the store is opened, so it is cleared even when the launch
        // below fails.
        AppUtils.clearCache(activity);
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=mitra.rri.com"));
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(marketIntent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
