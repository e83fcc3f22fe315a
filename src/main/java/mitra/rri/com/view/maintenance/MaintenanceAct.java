/*
 * Displays a maintenance notice built from a MaintenanceInfo JSON string handed over in the
 * launching intent, and refreshes the cached maintenance info from the server each time the screen
 * resumes. onCreate inflates the layout and binds the view fields through ButterKnife before
 * populateViews writes into them. The fetch result goes only to AppCache; the views already on
 * screen are not redrawn from it.
 */
package mitra.rri.com.view.maintenance;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import mitra.rri.com.InjectableActivity;
import mitra.rri.com.R;
import mitra.rri.com.api.DataResponse;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.cache.AppCache;
import mitra.rri.com.view.maintenance.api.RemoteConfigApi;
import mitra.rri.com.view.maintenance.model.MaintenanceInfo;

public class MaintenanceAct extends InjectableActivity{
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.rl_content) RelativeLayout rlContent;
    @BindView(R.id.tv_title_app) TextView tvTitle;
    @BindView(R.id.tv_message_app) TextView tvMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        populateViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so each return to the screen sends a new
        // request.
        requestMaintenance();
    }

    private void populateViews() {
        // With no extras the screen keeps the layout's default content.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Gson gson = new Gson();
            // The "json" extra is parsed with a plain Gson, which follows the @SerializedName keys
            // and ignores @Expose.
            MaintenanceInfo maintenanceInfo =
                    gson.fromJson(bundle.getString("json"), MaintenanceInfo.class);
            tvTitle.setText(maintenanceInfo.getTitle());
            tvMessage.setText(maintenanceInfo.getMessage());
            // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException
            // for anything it cannot parse.
            // Without a color the layout's background stays.
            if(!TextUtils.isEmpty(maintenanceInfo.getBackgroundColor())){
                rlContent.setBackgroundColor(Color.parseColor(String.valueOf(maintenanceInfo.getBackgroundColor())));
            }

            // Load the icon into the image view
            Glide.with(this)
                    .load(maintenanceInfo.getIcon())
                    .into(ivIcon);
        }
    }

    private synchronized void requestMaintenance(){
        // Errors pass through the shared error transformer and end in logError; nothing is shown
        // to the user.
        RemoteConfigApi.fetchMaintenance("https://mock.example/maintenance")
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(this::onMaintenanceResult, e -> logError(e));
    }

    private void onMaintenanceResult(DataResponse<MaintenanceInfo> dataResponse){
        // The request is subscribed on the computation scheduler, so the save is posted to the
        // main thread.
        runOnUiThread(() -> saveMaintenance(dataResponse));
    }

    private static void saveMaintenance(DataResponse<MaintenanceInfo> dataResponse) {
        // A null response is skipped; a response whose data is null is passed on unchanged.
        if(dataResponse != null)
            AppCache.saveMaintenance(dataResponse.getData());
    }


    private static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
