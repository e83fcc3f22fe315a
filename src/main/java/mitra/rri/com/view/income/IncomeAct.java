/*
 * Shows income orders for the session's token between a start and a finish date, with a drawer
 * leading to other screens. onCreate binds the views, sets both dates to today, and wires the
 * drawer and the list. onResume, a swipe and the process button each reload the profile header and
 * fetch income for the chosen range when online. The result refills the incomes list that the
 * adapter shares, then switches between the list and the empty label. Picking a date only changes
 * its text; nothing is fetched until the button or a refresh.
 */
package mitra.rri.com.view.income;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.api.DataResponse;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.helper.ErrorHelper;
import mitra.rri.com.helper.NetworkUtils;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.favorit.FavoritAct;
import mitra.rri.com.view.grup_barang.GrupBarangAct;
import mitra.rri.com.view.jual_langung.JualLangsungAct;
import mitra.rri.com.view.kurir.KurirAct;
import mitra.rri.com.view.login.model.LoginResponse;
import mitra.rri.com.view.login.model.UserProfile;
import mitra.rri.com.view.notifikasi.NotifikasiAct;
import mitra.rri.com.view.orderan.OrderanAct;
import mitra.rri.com.view.pendapatan.PendapatanAct;
import mitra.rri.com.view.pengaturan.PengaturanAct;
import mitra.rri.com.view.pre_order_barang.PoBarangAct;
import mitra.rri.com.view.profile.ProfileAct;
import mitra.rri.com.view.stokbarang.StockAct;

public class IncomeAct extends BaseActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created in setUpList; fetchIncome reads its token, so it must exist before the first fetch
     * in onResume.
     */
    private SessionManager session;

    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.btnProcessIncome)
    Button btnProcessIncome;
    @BindView(R.id.rvIncome)
    RecyclerView rvIncome;
    @BindView(R.id.tvLabelEmpty)
    TextView tvLabelEmpty;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.linBeranda)
    LinearLayout linBeranda;
    @BindView(R.id.linIncome)
    LinearLayout linIncome;
    @BindView(R.id.linOrderan)
    LinearLayout linOrderan;
    @BindView(R.id.linPoKategori)
    LinearLayout linPoKategori;
    @BindView(R.id.linJualLangsung)
    LinearLayout linJualLangsung;
    @BindView(R.id.linStokBarang)
    LinearLayout linStokBarang;
    @BindView(R.id.linGrupBarang)
    LinearLayout linGrupBarang;
    @BindView(R.id.linKurir)
    LinearLayout linKurir;
    @BindView(R.id.linFavorit)
    LinearLayout linFavorit;
    @BindView(R.id.linFaq)
    LinearLayout linFaq;
    @BindView(R.id.linNotifikasi)
    LinearLayout linNotifikasi;
    @BindView(R.id.linPendapatan)
    LinearLayout linPendapatan;
    @BindView(R.id.linPengaturan)
    LinearLayout linPengaturan;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tvNama)
    TextView tvNama;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.profileImage)
    CircleImageView profileImage;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.rlTotal)
    RelativeLayout rlTotal;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nav_view)
    NavigationView navView;
    private AdapterIncome adapter;
    /**
     * Shared by reference with the adapter. showIncomes clears and refills this same list, so it
     * must never be replaced by a new one or the adapter would keep showing the old list.
     */
    private List<OrderItem> incomes = new ArrayList<>();

    /**
     * Each of the twelve entries given this listener closes the drawer if it is open. All but
     * Beranda then start their screen, and every one of them falls through to finish(). An unknown
     * id returns early, so the activity stays.
     */
    private void handleDrawerClick(View v) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.setScrimColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        Intent intent;
        switch (v.getId()) {
            case R.id.linBeranda:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                break;
            case R.id.linOrderan:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, OrderanAct.class);
                startActivity(intent);
                break;
            case R.id.linPoKategori:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, PoBarangAct.class);
                startActivity(intent);
                break;
            case R.id.linJualLangsung:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, JualLangsungAct.class);
                startActivity(intent);
                break;
            case R.id.linStokBarang:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, StockAct.class);
                startActivity(intent);
                break;
            case R.id.linGrupBarang:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, GrupBarangAct.class);
                startActivity(intent);
                break;
            case R.id.linPendapatan:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, PendapatanAct.class);
                startActivity(intent);
                break;
            case R.id.linKurir:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, KurirAct.class);
                startActivity(intent);
                break;
            case R.id.linFavorit:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, FavoritAct.class);
                startActivity(intent);
                break;
            case R.id.linFaq:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, FaqAct.class);
                startActivity(intent);
                break;
            case R.id.linNotifikasi:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, NotifikasiAct.class);
                startActivity(intent);
                break;
            case R.id.linPengaturan:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, PengaturanAct.class);
                startActivity(intent);
                break;
            default:
                return;
        }
        finish();
    }

    /**
     * The empty state is re-evaluated with the previous list untouched, because incomes is only
     * cleared when a non-null result arrives.
     */
    private void handleError(Throwable error) {
        error.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(error));
        updateEmptyState();
    }

    private void handleResult(DataResponse result) {

        // runOnUiThread runs the update at once on the main thread and posts it otherwise, so the
        // views are touched only on the UI thread whatever thread the subscriber uses.
        runOnUiThread(() -> showIncomes(result));
    }

    private void showIncomes(DataResponse result) {
        // A null result changes nothing on screen.
        if (result != null) {
            // Cleared before the code is checked, so a non-200 response leaves the list empty and
            // shows the empty label next to the server message.
            incomes.clear();
            if (result.getMeta().getCode() == 200) {
                // The data is cast to IncomeResponse, so a response carrying any other payload
                // type would throw here.
                incomes.addAll(((IncomeResponse) result.getData()).getIncomes());
                // A null total hides the total row. Otherwise, e.g. a total of 250000 shows
                // Rp.250,000 with a comma grouping separator.
                rlTotal.setVisibility(((IncomeResponse) result.getData()).getTotal() == null ? View.GONE: View.VISIBLE);
                DecimalFormat decimalFormat = AppUtils.createDecimalFormat("#,###");
                if(((IncomeResponse) result.getData()).getTotal() != null){
                    tvTotal.setText("Rp." + decimalFormat.format(((IncomeResponse) result.getData()).getTotal()));
                }
            } else {
                showToast(result.getMeta().getMessage());
            }
            updateEmptyState();
        }

    }

    private void setDefaultDates() {

        // Both fields start as the current day in yyyy-MM-dd, so the default range begins and ends
        // today.
        tvStart.setText(AppUtils.formatMillis(new Date().getTime(),"yyyy-MM-dd"));
        tvFinish.setText(AppUtils.formatMillis(new Date().getTime(),"yyyy-MM-dd"));
    }

    /**
     * Creates the session, adapter and listeners. It must run after ButterKnife.bind and before
     * any fetch, because fetchIncome reads session.
     */
    private void setUpList() {
        session = new SessionManager(this);
        // The application context is used for the adapter's drawables and image loads, so the
        // adapter holds no reference to this activity.
        adapter = new AdapterIncome(incomes, getApplicationContext());
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvIncome.setLayoutManager(llm);
        rvIncome.setHasFixedSize(true);
        rvIncome.setAdapter(adapter);
        rvIncome.setNestedScrollingEnabled(false);
        linBeranda.setOnClickListener(this);
        linNotifikasi.setOnClickListener(this);
        linOrderan.setOnClickListener(this);
        linPoKategori.setOnClickListener(this);
        linJualLangsung.setOnClickListener(this);
        linStokBarang.setOnClickListener(this);
        linGrupBarang.setOnClickListener(this);
        linPendapatan.setOnClickListener(this);
        linKurir.setOnClickListener(this);
        linFavorit.setOnClickListener(this);
        linFaq.setOnClickListener(this);
        linPengaturan.setOnClickListener(this);
        // A swipe goes through onRefresh, which reloads the profile header as well as the income.
        swipeRefresh.setOnRefreshListener(this::onRefresh);
    }


    /**
     * When offline, a toast is shown, a swipe's spinner is stopped and no request is made.
     */
    private void loadIncomeIfOnline() {
        if (NetworkUtils.isConnected(this)) {
            swipeRefresh.setRefreshing(true);
            fetchIncome();
        } else {
            hideRefresh();
            showToast(getResourceString(R.string.label_tv_not_internet_message));
        }
    }

    /**
     * The spinner is set again here so it also shows when this is reached directly.
     */
    private void fetchIncome() {
        swipeRefresh.setRefreshing(true);
        // The dates are sent exactly as displayed. The pickers write single-digit months and days
        // without zero padding, while the defaults from setDefaultDates are padded, so the two
        // forms can differ.
        IncomeApi.fetchIncomes(session.getToken(),tvStart.getText().toString(),tvFinish.getText().toString())
                .doOnTerminate(this::onIncomeFetchCompleted)
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(this::handleResult, this::handleError);
    }



    private void updateEmptyState() {
        // Only a non-empty list notifies the adapter. When empty, the RecyclerView is hidden, so
        // stale rows are not seen and are refreshed the next time it shows.
        if (incomes.size() > 0) {
            rvIncome.setVisibility(View.VISIBLE);
            tvLabelEmpty.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            rvIncome.setVisibility(View.GONE);
            tvLabelEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void loadProfile(){
        // The profile comes from the cached login in the Singleton. If it or its data is missing,
        // the header and drawer entries keep their current state.
        LoginResponse loginResponse = Singleton.getInstance().getProfile();
        if ( loginResponse == null)
            return;

        if ( loginResponse.getData() == null)
            return;

        UserProfile profile = loginResponse.getData();
        String nama = profile.getName();
        tvNama.setText(nama);
        tvEmail.setText(profile.getEmail());
        com.bumptech.glide.Glide.with(this)
            .load(profile.getImage())
            .placeholder(R.drawable.icon_user_profile_default_white)
            .dontAnimate()
            .into(profileImage);

        // A profile with isCourier equal to 1 hides the stock, pre-order and courier entries; any
        // other value shows them.
        linStokBarang.setVisibility(profile.getIsCourier() == 1 ? View.GONE: View.VISIBLE);
        linPoKategori.setVisibility(profile.getIsCourier() == 1 ? View.GONE: View.VISIBLE);
        linKurir.setVisibility(profile.getIsCourier() == 1 ? View.GONE: View.VISIBLE);
    }

    private void onIncomeFetchCompleted() {
        // doOnTerminate may fire on a background thread, so the spinner is stopped through the UI
        // thread.
        runOnUiThread(this::hideRefresh);
    }

    private void hideRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    private void onRefresh() {
        loadProfile();
        loadIncomeIfOnline();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false leaves menu items unselected. Navigation here goes through the
        // LinearLayout clicks handled in onClick instead.
        return false;
    }

    @OnClick
    public void editProfile() {
        launchKeepingParent(ProfileAct.class);
    }

    public void setUpDrawer(){
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button. syncState makes its icon
        // match whether the drawer is currently open.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        NavigationView mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onClick(View view) {
        handleDrawerClick(view);
    }

    @OnClick(R.id.tvFinish)
    void onClickFinish(View view) {
        // The picker opens at today's date, not at the date shown in the field.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(IncomeAct.this,
                android.R.style.Theme_Holo_Dialog,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence +1: monthOfYear 0 is written as
                        // month 1.
                        tvFinish.setText(year + "-"
                                + (monthOfYear + 1) + "-" + dayOfMonth);

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    @OnClick(R.id.btnProcessIncome)
    void onClickProcessIncome(View view) {
        // Fetches with whatever start and finish texts are shown right now.
        loadIncomeIfOnline();
    }

    @OnClick(R.id.tvStart)
    void onClickStart(View view) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(IncomeAct.this,
                android.R.style.Theme_Holo_Dialog,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Same zero-based month handling as the finish picker: monthOfYear 11 is
                        // written as month 12.
                        tvStart.setText(year + "-"
                                + (monthOfYear + 1) + "-" + dayOfMonth);

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before anything reads them, and setUpList creates
        // the session that the first fetch in onResume reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_income);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setDefaultDates();
        setUpDrawer();
        setUpList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the header and the income list are refreshed
        // after visiting another activity.
        loadProfile();
        loadIncomeIfOnline();
    }
}
