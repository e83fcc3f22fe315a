/*
 * Shows the signed-in user's notifications inside a screen with a navigation drawer, and sends
 * drawer clicks to other screens. onCreate binds the views, wires the drawer, and creates the
 * session and presenter. onResume and a swipe-down both refresh the drawer header from the stored
 * profile. When a network is available they also ask the presenter for notifications. The
 * presenter answers through onDataLoaded or showError, which stop the spinner and update
 * notifikasiList, the adapter and the empty label. notifikasiList is shared by showNotifikasi,
 * updateEmptyView and onItemClick, which opens the order detail for a tapped row.
 */
package mitra.rri.com.view.notifikasi;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.helper.ListItem;
import mitra.rri.com.helper.NetworkUtils;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.favorit.FavoritAct;
import mitra.rri.com.view.grup_barang.GrupBarangAct;
import mitra.rri.com.view.income.IncomeAct;
import mitra.rri.com.view.jual_langung.JualLangsungAct;
import mitra.rri.com.view.kurir.KurirAct;
import mitra.rri.com.view.login.model.LoginResponse;
import mitra.rri.com.view.login.model.UserProfile;
import mitra.rri.com.view.notifikasi.adapter.NotifikasiAdapter;
import mitra.rri.com.view.notifikasi.contract.ItemClickListener;
import mitra.rri.com.view.notifikasi.contract.NotifikasiPresenter;
import mitra.rri.com.view.notifikasi.contract.NotifikasiView;
import mitra.rri.com.view.notifikasi.model.NotifikasiItem;
import mitra.rri.com.view.orderan.OrderanAct;
import mitra.rri.com.view.orderan.detail.DetailOrderAct;
import mitra.rri.com.view.pendapatan.PendapatanAct;
import mitra.rri.com.view.pengaturan.PengaturanAct;
import mitra.rri.com.view.pre_order_barang.PoBarangAct;
import mitra.rri.com.view.profile.ProfileAct;
import mitra.rri.com.view.stokbarang.StockAct;

/**
 * One instance serves as drawer item listener, click listener for the drawer rows, adapter item
 * listener and presenter view, so every callback arrives on this activity.
 */
public class NotifikasiAct extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener,
        ItemClickListener,
        NotifikasiView {

    @BindView(R.id.linBeranda)
    LinearLayout linBeranda;

    @BindView(R.id.linNotifikasi)
    LinearLayout linNotifikasi;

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

    @BindView(R.id.linPendapatan)
    LinearLayout linPendapatan;

    @BindView(R.id.linKurir)
    LinearLayout linKurir;

    @BindView(R.id.linFavorit)
    LinearLayout linFavorit;

    @BindView(R.id.linFaq)
    LinearLayout linFaq;

    @BindView(R.id.linPengaturan)
    LinearLayout linPengaturan;

    @BindView(R.id.linIncome)
    LinearLayout linIncome;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_notifikasi)
    View activity_notifikasi;

    @BindView(R.id.rvNotifikasi)
    RecyclerView rvNotifikasi;

    /**
     * Null until the first onDataLoaded; a new adapter replaces the old one on each successful
     * load.
     */
    private NotifikasiAdapter adapter;

    @BindView(R.id.tvLabelEmpty)
    TextView tvLabelEmpty;

    @BindView(R.id.tvNama)
    TextView tvNama;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.profile_image)
    CircleImageView ivUserPhoto;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private SessionManager session;

    /**
     * Created in setUpListeners during onCreate, so it exists before onResume first calls
     * loadNotifikasi.
     */
    private NotifikasiPresenter presenter;

    /**
     * Holds the rows the list shows and is null until the first load. onItemClick reads positions
     * from it, and showNotifikasi hands this same list to each new adapter.
     */
    private ArrayList<ListItem> notifikasiList;

    // Menu item clicks
    private void handleMenuClick(View view) {

        // Each known row closes the drawer if it is open. Most rows then start their screen and
        // fall through to finish(), so this screen leaves the back stack. linNotifikasi returns
        // early because this is already the notifications screen. linIncome returns early so this
        // screen stays beneath IncomeAct. linBeranda starts nothing but still finishes, which
        // closes this screen and shows the one beneath it.
        DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);

        // The scrim is set on every click, so from the first click on the drawer no longer dims
        // the content behind it.
        drawer.setScrimColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));

        Intent intent;

        switch (view.getId()) {
            case R.id.linBeranda:

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                break;
            case R.id.linNotifikasi:

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                return;
            // Example: tapping linOrderan closes the open drawer, starts OrderanAct, breaks out of
            // the switch and reaches finish().
            case R.id.linOrderan:

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                intent = new Intent(this, OrderanAct.class);

                startActivity(intent);

                break;
            case R.id.linJualLangsung:

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                intent = new Intent(this, JualLangsungAct.class);

                startActivity(intent);

                break;
            case R.id.linPoKategori:

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                intent = new Intent(this, PoBarangAct.class);

                startActivity(intent);

                break;
            case R.id.linStokBarang:

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                intent = new Intent(this, StockAct.class);

                startActivity(intent);

                break;
            case R.id.linGrupBarang:

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                intent = new Intent(this, GrupBarangAct.class);

                startActivity(intent);

                break;
            case R.id.linPendapatan:

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                intent = new Intent(this, PendapatanAct.class);

                startActivity(intent);

                break;
            case R.id.linIncome:

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                intent = new Intent(this, IncomeAct.class);

                // This screen stays open
                startActivity(intent);

                return;
            case R.id.linKurir:

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                intent = new Intent(this, KurirAct.class);

                startActivity(intent);

                break;
            case R.id.linFavorit:

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                intent = new Intent(this, FavoritAct.class);

                startActivity(intent);

                break;
            case R.id.linFaq:

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                intent = new Intent(this, FaqAct.class);

                startActivity(intent);

                break;
            case R.id.linPengaturan:

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                intent = new Intent(this, PengaturanAct.class);

                startActivity(intent);

                break;
            // An id not listed above returns without finishing, so the screen stays as it is.
            default:
                return;
        }

        // Close
        finish();
    }

    // Show Notifikasi
    private void showNotifikasi(List<ListItem> items) {

        // Check
        if (notifikasiList == null) {

            // Created on the first load. Later loads clear and refill the same object, so rows
            // from an earlier load never mix with new ones.
            notifikasiList = new ArrayList<>();
        }

        notifikasiList.clear();
        notifikasiList.addAll(items);

        // Each load builds a fresh adapter and layout manager over notifikasiList instead of
        // reusing the previous adapter.
        adapter = new NotifikasiAdapter(notifikasiList, getApplicationContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false);

        // Taps on rows come back to onItemClick with the row's position.
        adapter.setListener(this);

        rvNotifikasi.setLayoutManager(linearLayoutManager);

        // Tells the RecyclerView that its own size does not change when the adapter's contents
        // change.
        rvNotifikasi.setHasFixedSize(true);

        rvNotifikasi.setAdapter(adapter);

        rvNotifikasi.setNestedScrollingEnabled(false);

        // Update empty view
        updateEmptyView();
    }

    /**
     * Must run after ButterKnife.bind, since it sets listeners on the bound rows and on
     * swipeRefresh. It also creates the presenter that loadNotifikasi calls.
     */
    private void setUpListeners() {

        // Session Manager
        session = new SessionManager(this);

        // Presenter
        presenter = new NotifikasiPresenter(this);

        // Beranda
        linBeranda.setOnClickListener(this);

        // Notifikasi
        linNotifikasi.setOnClickListener(this);

        // Orderan
        linOrderan.setOnClickListener(this);

        // Income
        linIncome.setOnClickListener(this);

        // Po Kategori
        linPoKategori.setOnClickListener(this);

        // Jual langsung
        linJualLangsung.setOnClickListener(this);

        // Stok barang
        linStokBarang.setOnClickListener(this);

        // Grup barang
        linGrupBarang.setOnClickListener(this);

        // Pendapatan
        linPendapatan.setOnClickListener(this);

        // Kurir
        linKurir.setOnClickListener(this);

        // Favorit
        linFavorit.setOnClickListener(this);

        // Faq
        linFaq.setOnClickListener(this);

        // Pengaturan
        linPengaturan.setOnClickListener(this);

        // On refresh
        swipeRefresh.setOnRefreshListener(() -> {

            // A pull takes the same path as onResume: rebind the header, then reload the list.
            refreshContent();
        });

    }

    // Load notifikasi
    private void loadNotifikasi() {

        // When offline only a toast is shown and a pull's spinner is stopped. The presenter is not
        // called, so neither onDataLoaded nor showError follows and the last list stays.
        if (NetworkUtils.isNetworkAvailable(this)) {

            // Refresh
            swipeRefresh.setRefreshing(true);

            // Load notification
            presenter.loadNotifications();
        } else {

            // A pull has already started SwipeRefreshLayout's spinner, so it is stopped here. When
            // a network is available, setRefreshing(true) shows the spinner for onResume loads
            // too, and onDataLoaded or showError turns it off.
            hideProgress();
            showToast(getResourceString(R.string.label_tv_not_internet_message));
        }
    }

    // Update empty view
    private void updateEmptyView() {

        // Check
        if (notifikasiList == null
                || notifikasiList.isEmpty()) {

            // Null means no load has succeeded yet. For example, if showError is the first answer,
            // the empty label shows.
            rvNotifikasi.setVisibility(View.GONE);

            tvLabelEmpty.setVisibility(View.VISIBLE);
        } else {

            rvNotifikasi.setVisibility(View.VISIBLE);

            tvLabelEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * The binding class ties this method to the name, email and photo views in the drawer header,
     * so tapping any of them opens ProfileAct.
     */
    @OnClick
    public void editProfile() {

        launchKeepingParent(ProfileAct.class);
    }

    // Bind user profile
    private void bindUserProfile() {

        // Login Response
        LoginResponse loginResponse = Singleton.getInstance().getProfile();

        // Check
        if (loginResponse == null) {
            // With no stored profile, the header and the drawer rows keep whatever they last
            // showed, or their inflated state.
            return;
        }

        // Check
        if (loginResponse.getData() == null) {
            return;
        }

        // User profile
        UserProfile userProfile = loginResponse.getData();

        // Name
        String userName = userProfile.getName();

        // User name
        tvNama.setText(userName);

        // Email
        tvEmail.setText(userProfile.getEmail());

        // User photo
        Glide
                .with(this)
                .load(userProfile.getImage())
                .placeholder(R.drawable.icon_user_profile_default_white)
                .dontAnimate()
                .into(ivUserPhoto);

        // Check
        if (userProfile.getIsCourier() == 1) {

            // Example: getIsCourier() == 1 hides the stock, pre-order, courier and income rows,
            // and any other value, such as 0, shows all four. Both branches set visibility, so a
            // change in the stored profile shows up on the next resume or pull.
            linStokBarang.setVisibility(View.GONE);
            linPoKategori.setVisibility(View.GONE);
            linKurir.setVisibility(View.GONE);
            linIncome.setVisibility(View.GONE);
        } else {

            linStokBarang.setVisibility(View.VISIBLE);
            linPoKategori.setVisibility(View.VISIBLE);
            linKurir.setVisibility(View.VISIBLE);
            linIncome.setVisibility(View.VISIBLE);
        }
    }

    // Refresh Content
    private void refreshContent() {

        // Bind profile
        bindUserProfile();

        // Load notifikasi
        loadNotifikasi();
    }

    /**
     * Runs when the screen first appears and each time it comes back from another screen, so the
     * header and list reload every time it becomes visible.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Bind profile
        bindUserProfile();

        // Load notifikasi
        loadNotifikasi();
    }

    /**
     * ButterKnife.bind must come before setSupportActionBar and setUpDrawer, which use toolbar.
     * setUpListeners runs last because it touches the bound rows and swipeRefresh.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_notifikasi);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // Navigation drawer
        setUpDrawer();

        setUpListeners();
    }

    /**
     * Returns true without adding any items, so the toolbar shows no menu entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning false tells NavigationView not to mark the item as selected. Drawer rows reach
     * this screen through onClick instead.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * The toggle links the toolbar's navigation icon to the drawer, and syncState makes the icon
     * match the drawer's current open or closed state. It needs toolbar to be bound first.
     */
    public void setUpDrawer() {

        // Navigation View
        DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle
                toggle = new ActionBarDrawerToggle(this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);

        toggle.syncState();

        NavigationView navigationView = (NavigationView)findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * The message is not displayed. The list keeps its last contents, or the empty label shows if
     * nothing has loaded yet.
     */
    @Override
    public void showError(String message) {

        // Hide progress
        hideProgress();

        // Update empty view
        updateEmptyView();
    }

    @Override
    public void hideProgress() {

        swipeRefresh.setRefreshing(false);
    }

    /**
     * Stops the spinner, then replaces every row with items. An empty items list leads to the
     * empty label through updateEmptyView.
     */
    @Override
    public void onDataLoaded(int statusCode, List<ListItem> items) {

        // Hide progress
        hideProgress();

        // Show notifikasi
        showNotifikasi(items);
    }

    /**
     * Returns without action for a negative position, or when no load has filled notifikasiList
     * yet. Each row is cast to NotifikasiItem, so a different ListItem type at that position fails
     * the cast.
     */
    @Override
    public void onItemClick(int position) {

        // Check
        if (position < 0) {

            return;
        }

        if (notifikasiList == null) {

            return;
        }

        if (position > notifikasiList.size()) {

            return;
        }

        // Notifikasi item
        NotifikasiItem notifikasiItem = (NotifikasiItem)notifikasiList.get(position);

        // Launch order detail
        Intent intent = new Intent(this, DetailOrderAct.class);

        // The order id goes to DetailOrderAct as text under the key "id"; for example, order id 42
        // is sent as "42".
        intent.putExtra("id", String.valueOf(notifikasiItem.getOrderId()));

        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        // All drawer entries registered in setUpListeners arrive here.
        handleMenuClick(v);
    }
}
