/*
 * Drives the partner home screen. onCreate binds views with ButterKnife, and setupViews then wires
 * the drawer, a fixed six-tile polling strip, the click listeners, injection, the profile and a
 * token refresh check. Each onResume and each swipe-to-refresh rebinds the profile from the
 * Singleton and calls loadHomeSummary, which starts the homepage request through AddressPresenter
 * and a separate provinces request. The presenter answers through showHomeSummary, showLoading,
 * hideLoading and showError, and showHomeSummary refills orderanList and stokList in place and
 * rebuilds their adapters. Drawer rows go through onClick to handleDrawerClick, which closes the
 * drawer and opens the matching screen.
 */
package mitra.rri.com.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.api.DataResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.helper.ErrorHelper;
import mitra.rri.com.helper.NetworkUtils;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.cache.AppCache;
import mitra.rri.com.region.AuthToken;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.favorit.FavoritAct;
import mitra.rri.com.view.grup_barang.GrupBarangAct;
import mitra.rri.com.view.home.address.HomeInteractor;
import mitra.rri.com.view.home.address.AddressPresenter;
import mitra.rri.com.view.home.address.HomeView;
import mitra.rri.com.view.home.adapter.LimitStockAdapter;
import mitra.rri.com.view.home.adapter.NewProductAdapter;
import mitra.rri.com.view.home.adapter.OrderAdapter;
import mitra.rri.com.view.home.model.HomeResponse;
import mitra.rri.com.view.home.model.OrderItem;
import mitra.rri.com.view.income.IncomeAct;
import mitra.rri.com.view.jual_langung.JualLangsungAct;
import mitra.rri.com.view.kurir.KurirAct;
import mitra.rri.com.view.login.model.LoginResponse;
import mitra.rri.com.view.login.model.UserProfile;
import mitra.rri.com.view.login.presenter.LoginPresenter;
import mitra.rri.com.view.notifikasi.NotifikasiAct;
import mitra.rri.com.view.orderan.OrderanAct;
import mitra.rri.com.view.pendapatan.PendapatanAct;
import mitra.rri.com.view.pengaturan.PengaturanAct;
import mitra.rri.com.view.pengaturan.ScheduleStoreAct;
import mitra.rri.com.view.pre_order_barang.PoBarangAct;
import mitra.rri.com.view.profile.ProfileAct;
import mitra.rri.com.view.stokbarang.StockAct;

/**
 * Home screen with the profile header, store status, recent orders, low stock rows and drawer
 * shortcuts. Summary data arrives through the HomeView callbacks.
 */
public class MainHomeAct extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, HomeView {

    // Layout Views
    @BindView(R.id.activity_home_mitra)
    View activity_home_mitra;

    /**
     * Opens ScheduleStoreAct; bindProfile hides it when the profile's isCourier is 1.
     */
    @BindView(R.id.btnStatusToko)
    Button btnStatusToko;

    @BindView(R.id.inc_home_mitra_1)
    View inc_home_mitra_1;

    @BindView(R.id.inc_home_mitra_2)
    View inc_home_mitra_2;

    @BindView(R.id.inc_home_mitra_3)
    View inc_home_mitra_3;

    @BindView(R.id.inc_home_mitra_4)
    View inc_home_mitra_4;

    @BindView(R.id.inc_home_mitra_5)
    View inc_home_mitra_5;

    /**
     * Of the six included sections, this is the only one the class changes: setupViews hides it.
     */
    @BindView(R.id.inc_home_mitra_6)
    View inc_home_mitra_6;

    /**
     * bindProfile loads the same profile image here and into ivUserPhoto2.
     */
    @BindView(R.id.ivUserPhoto)
    CircleImageView ivUserPhoto;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    /**
     * Also serves as the loading indicator: showLoading, hideLoading and the end of the provinces
     * request all set its spinner.
     */
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    // ActionBar
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    // Navigation
    @BindView(R.id.nav_view)
    NavigationView navView;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Created in setupViews; its token is sent with the homepage and provinces requests.
     */
    SessionManager sessionStore;
    HomeInteractor homeInteractor;
    /**
     * A new presenter is created on every loadHomeSummary; onDestroy unsubscribes whichever one is
     * current at that time.
     */
    AddressPresenter homePresenter;

    //Menu Home
    @BindView(R.id.ivHomeBg)
    ImageView ivHomeBg;

    @BindView(R.id.ivIconRRI)
    ImageView ivIconRRI;

    //Point
    @BindView(R.id.tvProdukTerjual)
    TextView tvProdukTerjual;

    /**
     * Text and colour come from updateStoreStatus.
     */
    @BindView(R.id.tvStatusToko)
    TextView tvStatusToko;

    @BindView(R.id.tvPendapatan)
    TextView tvPendapatan;

    @BindView(R.id.tvTxtProduk)
    TextView tvTxtProduk;

    @BindView(R.id.tvTxtStatus)
    TextView tvTxtStatus;

    @BindView(R.id.tvTxtPendapatan)
    TextView tvTxtPendapatan;

    @BindView(R.id.ivUserPhoto2)
    CircleImageView ivUserPhoto2;

    @BindView(R.id.tvAddressMitra)
    TextView tvAddressMitra;

    @BindView(R.id.tvNamaToko)
    TextView tvNamaToko;

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    //Button
    @BindView(R.id.linBeranda)
    LinearLayout linBeranda;

    @BindView(R.id.linPoKategori)
    LinearLayout linPoKategori;

    @BindView(R.id.linJualLangsung)
    LinearLayout linJualLangsung;

    @BindView(R.id.linOrderan)
    LinearLayout linOrderan;

    @BindView(R.id.linIncome)
    LinearLayout linIncome;

    @BindView(R.id.linPendapatan)
    LinearLayout linPendapatan;

    @BindView(R.id.linStokBarang)
    LinearLayout linStokBarang;

    @BindView(R.id.linKurir)
    LinearLayout linKurir;

    @BindView(R.id.linFavorit)
    LinearLayout linFavorit;

    @BindView(R.id.linFaq)
    LinearLayout linFaq;

    //View All
    @BindView(R.id.btnLihatSemua)
    Button btnLihatSemua;

    @BindView(R.id.btnLihatSemua2)
    Button btnLihatSemua2;

    @BindView(R.id.btnKrmPolling)
    Button btnKrmPolling;

    @BindView(R.id.linPengaturan)
    LinearLayout linPengaturan;

    @BindView(R.id.linGrupBarang)
    LinearLayout linGrupBarang;

    @BindView(R.id.linNotifikasi)
    LinearLayout linNotifikasi;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.divider2)
    View divider2;

    @BindView(R.id.divider5)
    View divider5;

    //orderan
    @BindView(R.id.tvLabelEmpty)
    TextView tvLabelEmpty;

    @BindView(R.id.rvOrderanHome)
    RecyclerView rvOrderanHome;
    /**
     * Rebuilt by setupOrderanList each time orderanList is non-empty.
     */
    OrderAdapter orderanAdapter;

    @BindView(R.id.rvLimitStok)
    RecyclerView rvLimitStok;
    /**
     * Rebuilt by setupStokList each time stokList is non-empty.
     */
    LimitStockAdapter stokAdapter;

    //switch
    @BindView(R.id.switchSche)
    Switch switchSche;

    //variable
    boolean dataLoaded = false;

    @BindView(R.id.rvPolling)
    RecyclerView rvPolling;

    /**
     * Feeds rvPolling with the six fixed tiles built in setupViews.
     */
    NewProductAdapter pollingAdapter;
    ArrayList<PollingItem> pollingItems;

    /**
     * Matched by index with pollingLabels: setupViews walks pollingImages.length and reads
     * pollingLabels[i], so the labels array must be at least as long. Both hold six entries.
     */
    int[] pollingImages = {
            R.drawable.gas,
            R.drawable.air_minum,
            R.drawable.beras,
            R.drawable.laundry_satuan,
            R.drawable.laundry_kiloan,
            R.drawable.lainnya
    };

    String[] pollingLabels = {
            "GAS",
            "AIR MINUM",
            "BERAS",
            "LAUNDRY SATUAN",
            "LAUNDRY KILOAN",
            "LAINNYA"
    };

    /**
     * Filled in place by showHomeSummary and never reassigned in this class, so they are never null
     * here.
     */
    List<mitra.rri.com.view.home.model.OrderItem> orderanList = new ArrayList<>();
    /**
     * Low stock rows for rvLimitStok; showHomeSummary replaces them only when the response has
     * some, so an empty response leaves the earlier rows in place.
     */
    List<mitra.rri.com.view.home.model.LimitStockItem> stokList = new ArrayList<>();

    /**
     * Opens the same screen as editProfile.
     */
    @OnClick(R.id.profileImage)
    public void profileImage(View view) {
        launchKeepingParent(ProfileAct.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_home);

        // bind must follow setContentView because it looks up each @BindView id in the inflated
        // layout; until then every bound field is null.
        ButterKnife.bind(this);

        // The toolbar becomes the action bar before setupViews, whose setUpDrawer attaches the
        // drawer toggle to it.
        setSupportActionBar(toolbar);

        setupViews();
    }

    /**
     * Passed as a callback in refreshSessionToken, where nothing has to be undone.
     */
    private static void emptyAction() {
    }

    /**
     * doOnTerminate may run on whatever thread the stream finished on, and the SwipeRefreshLayout
     * must be changed on the main thread, so this posts there.
     */
    private void stopRefreshOnUi() {
        runOnUiThread(this::stopRefreshing);
    }

    /**
     * Used for the token refresh, whose failures are only printed and never shown to the user.
     */
    private static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Prints the failure, then shows the text ErrorHelper derives from it.
     */
    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(throwable));
    }

    /**
     * Callback for refreshSessionToken.
     */
    private static void saveRefreshedToken(SessionManager sessionManager, DataResponse<AuthToken> response) {
        // Only meta code 200 stores the token; every other code is ignored without a message, and
        // the earlier token stays saved.
        switch (response.getMeta().getCode()) {
            case 200:
                sessionManager.saveToken(response.getData().getToken());
                // The new token goes to both the SessionManager and the Singleton, so code reading
                // either one afterward sees the same value.
                Singleton.getInstance().saveAuthToken(response.getData().getToken());
                break;
        }
    }

    private void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Swipe-to-refresh listener; it does the same work as onResume.
     */
    private void reloadData() {
        bindProfile();
        loadHomeSummary();
    }

    private void handleDrawerClick(View view) {
        Intent drawerIntent;
        // Looks the drawer up again by id; it is the same view bound to drawerLayout.
        DrawerLayout dl = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The scrim is made transparent on every click, before the switch, even for ids no case
        // handles.
        dl.setScrimColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        switch (view.getId()) {
            // Each case closes the drawer first when it is open, then starts the target screen on
            // top of this one without finishing it.
            case R.id.linKurir:
                if (dl.isDrawerOpen(Gravity.START)) {
                    dl.closeDrawer(Gravity.START);
                }
                drawerIntent = new Intent(this, KurirAct.class);
                startActivity(drawerIntent);
                break;
            // Beranda is this screen, so that row only closes the drawer.
            case R.id.linBeranda:
                if (dl.isDrawerOpen(Gravity.START)) {
                    dl.closeDrawer(Gravity.START);
                }
                break;
            case R.id.linOrderan:
                if (dl.isDrawerOpen(Gravity.START)) {
                    dl.closeDrawer(Gravity.START);
                }
                drawerIntent = new Intent(this, OrderanAct.class);
                startActivity(drawerIntent);
                break;
            case R.id.linFaq:
                if (dl.isDrawerOpen(Gravity.START)) {
                    dl.closeDrawer(Gravity.START);
                }
                drawerIntent = new Intent(this, FaqAct.class);
                startActivity(drawerIntent);
                break;
            case R.id.linIncome:
                if (dl.isDrawerOpen(Gravity.START)) {
                    dl.closeDrawer(Gravity.START);
                }
                drawerIntent = new Intent(this, IncomeAct.class);
                startActivity(drawerIntent);
                break;
            case R.id.linFavorit:
                if (dl.isDrawerOpen(Gravity.START)) {
                    dl.closeDrawer(Gravity.START);
                }
                drawerIntent = new Intent(this, FavoritAct.class);
                startActivity(drawerIntent);
                break;
            case R.id.linNotifikasi:
                if (dl.isDrawerOpen(Gravity.START)) {
                    dl.closeDrawer(Gravity.START);
                }
                drawerIntent = new Intent(this, NotifikasiAct.class);
                startActivity(drawerIntent);
                break;
            case R.id.linPendapatan:
                if (dl.isDrawerOpen(Gravity.START)) {
                    dl.closeDrawer(Gravity.START);
                }
                drawerIntent = new Intent(this, PendapatanAct.class);
                startActivity(drawerIntent);
                break;
            case R.id.linPengaturan:
                if (dl.isDrawerOpen(Gravity.START)) {
                    dl.closeDrawer(Gravity.START);
                }
                drawerIntent = new Intent(this, PengaturanAct.class);
                startActivity(drawerIntent);
                break;
            case R.id.linJualLangsung:
                if (dl.isDrawerOpen(Gravity.START)) {
                    dl.closeDrawer(Gravity.START);
                }
                drawerIntent = new Intent(this, JualLangsungAct.class);
                startActivity(drawerIntent);
                break;
            case R.id.linPoKategori:
                if (dl.isDrawerOpen(Gravity.START)) {
                    dl.closeDrawer(Gravity.START);
                }
                drawerIntent = new Intent(this, PoBarangAct.class);
                startActivity(drawerIntent);
                break;
            case R.id.linStokBarang:
                if (dl.isDrawerOpen(Gravity.START)) {
                    dl.closeDrawer(Gravity.START);
                }
                drawerIntent = new Intent(this, StockAct.class);
                startActivity(drawerIntent);
                break;
            case R.id.linGrupBarang:
                if (dl.isDrawerOpen(Gravity.START)) {
                    dl.closeDrawer(Gravity.START);
                }
                drawerIntent = new Intent(this, GrupBarangAct.class);
                startActivity(drawerIntent);
                break;
        }
    }

    /**
     * The result may arrive off the main thread. This moves both the cache write and showToast
     * onto it.
     */
    private void handleProvincesOnUi(ListResponse response) {
        runOnUiThread(() -> handleProvincesResult(response));
    }

    /**
     * Code 200 stores the provinces list in AppCache; any other code shows the server's message as
     * a toast, and nothing is cached.
     */
    private void handleProvincesResult(ListResponse response) {
        switch (response.getMeta().getCode()) {
            case 200:
                AppCache.saveProvinces(response.getData());
                break;
            default:
                showToast(response.getMeta().getMessage());
        }
    }

    /**
     * A status of 1 means open: text "Buka" in dark green and the switch checked. Any other value,
     * for example 0, gives "Tutup" in dark red and an unchecked switch.
     */
    private void updateStoreStatus(int status) {
        tvStatusToko.setText(status == 1 ? "Buka" : "Tutup");
        tvStatusToko.setTextColor(ContextCompat.getColor(this, status == 1 ? android.R.color.holo_green_dark : android.R.color.holo_red_dark));

        //update switch
        if (status == 1) {
            switchSche.setChecked(true);

        } else {
            switchSche.setChecked(false);

        }

        // For couriers the switch is disabled. Nothing in this class enables it again, so it stays
        // disabled for the rest of the activity's life.
        if (AppCache.getUser().getIsCourier() == 1) {
            switchSche.setEnabled(false);

        }
    }

    private void setupViews() {
        // Must exist before the refresh listener or loadHomeSummary can read its token.
        sessionStore = new SessionManager(this);

        swipeRefresh.setOnRefreshListener(this::reloadData);

        // Sets up the drawer toggle and the navigation listener.
        setUpDrawer();

        pollingItems = new ArrayList<>();

        // Builds one tile per drawable. The value passed to setCount is a drawable resource id
        // from pollingImages; for example, i = 2 pairs the beras drawable with "BERAS".
        for (int i = 0; i < pollingImages.length; i++) {
            PollingItem pollingItem = new PollingItem();
            pollingItem.setCount(pollingImages[i]);
            pollingItem.setLabel(pollingLabels[i]);
            pollingItems.add(pollingItem);
        }
        pollingAdapter= new NewProductAdapter(pollingItems, getApplicationContext());
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
        rvPolling.setLayoutManager(mLayoutManager);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        rvPolling.setHasFixedSize(true);
        rvPolling.setAdapter(pollingAdapter);

        linBeranda.setOnClickListener(this);
        linNotifikasi.setOnClickListener(this);
        linOrderan.setOnClickListener(this);
        linIncome.setOnClickListener(this);
        linPoKategori.setOnClickListener(this);
        linJualLangsung.setOnClickListener(this);
        linStokBarang.setOnClickListener(this);
        linGrupBarang.setOnClickListener(this);
        linPendapatan.setOnClickListener(this);
        linKurir.setOnClickListener(this);
        linFavorit.setOnClickListener(this);
        linFaq.setOnClickListener(this);
        linPengaturan.setOnClickListener(this);

        // Runs in onCreate, so it finishes before onResume first calls loadHomeSummary.
        getComponent().inject(this);

        inc_home_mitra_6.setVisibility(View.GONE);

        //load image and icon
        com.bumptech.glide.Glide.with(this).load(Integer.valueOf(R.drawable.bg_for_home)).dontAnimate().into(ivHomeBg);
        // dontAnimate shows the image without Glide's crossfade.
        com.bumptech.glide.Glide.with(this).load(Integer.valueOf(R.drawable.rajarumah_kecil)).dontAnimate().into(ivIconRRI);

        //Load Profile yang sudah di set di Singleton
        bindProfile();

        onInitExtras();

        // Checked once per activity creation, not on every resume.
        refreshTokenIfDue();

    }

    /**
     * Refreshes when no last-update time is cached or when the cached time is earlier than now.
     * With a cached 1000 ms and a current 2000 ms it refreshes; only a cached time at or after the
     * current time skips the refresh.
     */
    private void refreshTokenIfDue() {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();

        if (AppCache.getLastTokenUpdate() == null ||
                AppCache.getLastTokenUpdate() < timeInMillis) {//jika last token update null || jika last token update < timeInmillis
            refreshSessionToken();
        }
    }

    private void onInitExtras() {
    }

    /**
     * Runs on every onResume and every swipe refresh.
     */
    private void loadHomeSummary() {
        homePresenter = new AddressPresenter(
                homeInteractor, this
        );

        // Offline, it stops the spinner, shows a dialog and returns before either request starts.
        if (!NetworkUtils.isOnline(this)) {
            hideLoading();
            showDialog(getResourceString(R.string.label_tv_not_internet_title),
                    getResourceString(R.string.label_tv_not_internet_message));
            return;
        }

        // Two requests run independently: the homepage through the presenter's callbacks, and
        // provinces through loadProvinces. Neither waits for the other.
        homePresenter.loadHomepage(sessionStore.getToken());

       loadProvinces();

    }

    /**
     * stopRefreshOnUi, handleProvincesOnUi and handleError are the callbacks here. Errors are
     * printed and shown to the user as a readable message.
     */
    private void loadProvinces() {
        AddressPresenter.fetchProvinces(sessionStore.getToken())
                .doOnTerminate(this::stopRefreshOnUi)
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(this::handleProvincesOnUi, this::handleError);
    }

    /**
     * Fills the header and the drawer from the profile held in the Singleton. It returns early,
     * changing nothing, when there is no profile or the profile has no data.
     */
    private void bindProfile() {

        LoginResponse response = Singleton.getInstance().getProfile();
        if (response == null) {
            return;
        }
        if (response.getData() == null) {
            return;
        }

        UserProfile profile = response.getData();

        String homeStr;
        String adresStr;

        homeStr = profile.getName();
        adresStr = profile.getAddress();


        tvName.setText(homeStr);
        tvEmail.setText(profile.getEmail());
        tvNamaToko.setText(profile.getStoreName());
        tvAddressMitra.setText(adresStr);

        // Glide shows the default user icon until the image at the profile's image address loads,
        // and keeps it if the load fails.
        com.bumptech.glide.Glide.with(this).load(profile.getImage())
                .placeholder(R.drawable.icon_user_profile_default_white)
                .dontAnimate()
                .into(ivUserPhoto);

        com.bumptech.glide.Glide.with(this).load(profile.getImage())
                .placeholder(R.drawable.icon_user_profile_default_white)
                .dontAnimate()
                .into(ivUserPhoto2);

        //mengatur tombol button
        linStokBarang.setVisibility(profile.getIsCourier() == 1 ? View.GONE : View.VISIBLE);
        linPoKategori.setVisibility(profile.getIsCourier() == 1 ? View.GONE : View.VISIBLE);
        linKurir.setVisibility(profile.getIsCourier() == 1 ? View.GONE : View.VISIBLE);
        linIncome.setVisibility(profile.getIsCourier() == 1 ? View.GONE : View.VISIBLE);
        // Together with the lines above, a profile whose isCourier is 1 loses the stock,
        // pre-order, courier and income shortcuts and the store status button; any other value
        // shows them.
        btnStatusToko.setVisibility(profile.getIsCourier() == 1 ? View.GONE : View.VISIBLE);

        // Uses the orders held from the last summary, since the profile carries no orders itself.
        updateSeeAllButton();
    }

    /**
     * INVISIBLE, unlike GONE, keeps the button's space in the layout, so the section header does
     * not shift when the orders run out.
     */
    private void updateSeeAllButton() {
        if (orderanList != null && !orderanList.isEmpty()) {
            btnLihatSemua.setVisibility(View.VISIBLE);
        }else {
            btnLihatSemua.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With no orders this does nothing and any earlier adapter stays attached. showHomeSummary hides
     * the list in that case.
     */
    private void setupOrderanList() {
        if (orderanList != null && !orderanList.isEmpty()) {
            orderanAdapter = new OrderAdapter(orderanList, this);
            LinearLayoutManager mLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
            rvOrderanHome.setLayoutManager(mLayoutManager);
            rvOrderanHome.setHasFixedSize(true);
            rvOrderanHome.setAdapter(orderanAdapter);
            rvOrderanHome.setNestedScrollingEnabled(false);
            rvOrderanHome.setAdapter(orderanAdapter);
            // Shows the see-all button now that the list has rows.
            updateSeeAllButton();
        }
    }

    /**
     * Works like setupOrderanList: it does nothing for an empty list and builds a fresh adapter
     * each time.
     */
    private void setupStokList() {
        if (stokList != null && !stokList.isEmpty()) {
            stokAdapter = new LimitStockAdapter(stokList, getApplicationContext());
            LinearLayoutManager mLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvLimitStok.setLayoutManager(mLayoutManager);
            rvLimitStok.setHasFixedSize(true);
            rvLimitStok.setAdapter(stokAdapter);
            rvLimitStok.setNestedScrollingEnabled(false);
            rvLimitStok.setAdapter(stokAdapter);
        }
    }

    @Override
    public void showHomeSummary(HomeResponse data) {

        // Logs the sold count at error level under the tag OKE.
        Log.e("OKE", data.getData().getAlreadySold());
        //set nilai data model
        updateStoreStatus(data.getData().getStatusStore());
        tvProdukTerjual.setText(data.getData().getAlreadySold());
        // The income is shown after the "Rp. " prefix; an income of 50000 displays as "Rp. 50000".
        tvPendapatan.setText("Rp. "+data.getData().getIncomeToday());
        List<OrderItem> listOrder = data.getData().getOrders();
        List<mitra.rri.com.view.home.model.LimitStockItem> listStock = data.getData().getLimitStock();

        // Old orders are cleared first, so a response with no orders leaves none behind.
        if (orderanList != null && !orderanList.isEmpty()) {
            orderanList.clear();
        }

        // Example: 3 earlier orders and 0 in this response: the list is emptied, the RecyclerView
        // is hidden and the empty label is shown. updateSeeAllButton then makes the see-all button
        // invisible, and setupOrderanList does nothing.
        if (listOrder == null || listOrder.isEmpty()) {
            rvOrderanHome.setVisibility(View.GONE);
            tvLabelEmpty.setVisibility(View.VISIBLE);
        } else {
            rvOrderanHome.setVisibility(View.VISIBLE);
            tvLabelEmpty.setVisibility(View.GONE);
            orderanList.clear();
            orderanList.addAll(listOrder);
        }

        // Unlike the orders, the stock rows are replaced only when the response has some.
        if (listStock != null && !listStock.isEmpty()) {
            stokList.clear();
            stokList.addAll(listStock);

        }

        // The lists are filled before the adapters are built, so each new adapter starts with the
        // current rows.
        updateSeeAllButton();
        setupOrderanList();
        setupStokList();
    }

    /**
     * Returning false leaves the menu item unselected; the drawer rows use their own click
     * listeners through onClick instead.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    /**
     * Presenter callback for failures; the message is shown as a short toast.
     */
    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btnStatusToko)
    public void btnStatusToko(View view) {
        // Opens the store schedule screen; the button is hidden for couriers.
        startActivity(new Intent(this, ScheduleStoreAct.class));
    }

    @OnClick(R.id.editProfile)
    public void editProfile() {
        launchKeepingParent(ProfileAct.class);
    }

    /**
     * Sends the saved token to be refreshed. On success saveRefreshedToken stores the new one;
     * failures are only printed, and the termination callback does nothing.
     */
    void refreshSessionToken() {
        // Built on the Singleton rather than this activity, apart from sessionStore.
        SessionManager sessionManager = new SessionManager(Singleton.getInstance());

        LoginPresenter.refreshSessionToken(sessionManager.getToken())
                .doOnTerminate(MainHomeAct::emptyAction)
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(response -> saveRefreshedToken(sessionManager, response), MainHomeAct::logError);

    }

    public void setUpDrawer() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);

        // syncState makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        // This listener only receives menu items; the row views registered in setupViews go
        // through onClick.
        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public void onClick(View view) {
        // The thirteen row views registered in setupViews all come here.
        handleDrawerClick(view);
    }

    @Override
    public void showLoading() {
        // The swipe spinner serves as the loading indicator for the presenter.
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @OnClick(R.id.btnLihatSemua)
    public void onClickLihatSemua(View view) {
        // Opens the full order list.
        startActivity(new Intent(this, OrderanAct.class));
    }

    @OnClick(R.id.btnLihatSemua2)
    public void onClickLihatSemua2(View view) {
        // Opens the full stock list.
        startActivity(new Intent(this, StockAct.class));
    }

    @OnClick(R.id.tvTxtPendapatan)
    public void onClickPendapatan(View view) {
        // The income label opens the income screen.
        startActivity(new Intent(this, PendapatanAct.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so on first launch the profile is bound twice and the
        // summary loads once here.
        bindProfile();
        loadHomeSummary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where loadHomeSummary never created a presenter.
        if (homePresenter != null) homePresenter.unsubscribe();
    }
}
