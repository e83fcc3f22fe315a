/*
 * Stock screen with a navigation drawer. onCreate binds the views, starts the pre-order category
 * request, wires the drawer and its rows, and fills the profile header from the Singleton profile.
 * When the request succeeds, each category becomes a tab, and the ViewPager gets a
 * CategoryPagerAdapter built from the category ids. The loading dialog shown before the request is
 * hidden when the request terminates, on success or on error. Every drawer row click goes through
 * onClick to openSection, which maps the row's view id to the activity to start.
 */
package mitra.rri.com.view.stokbarang;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.helper.ErrorHelper;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.favorit.FavoritAct;
import mitra.rri.com.view.grup_barang.GrupBarangAct;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.income.IncomeAct;
import mitra.rri.com.view.jual_langung.JualLangsungAct;
import mitra.rri.com.view.kurir.KurirAct;
import mitra.rri.com.view.login.model.LoginResponse;
import mitra.rri.com.view.login.model.UserProfile;
import mitra.rri.com.view.notifikasi.NotifikasiAct;
import mitra.rri.com.view.orderan.OrderanAct;
import mitra.rri.com.view.pendapatan.PendapatanAct;
import mitra.rri.com.view.pengaturan.PengaturanAct;
import mitra.rri.com.view.pre_order_barang.PoBarangAct;
import mitra.rri.com.view.pre_order_barang.api.PreOrderApi;
import mitra.rri.com.view.pre_order_barang.model.Category;
import mitra.rri.com.view.stokbarang.adapter.CategoryPagerAdapter;
import rx.Subscription;

public class StockAct extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Drawer menu rows: setupListeners registers this activity as the click listener of each one,
     * and openSection routes them by view id.
     */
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
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Profile header views filled by showProfileHeader.
     */
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.profile_image)
    CircleImageView ivUserPhoto;

    // The category request started in onCreate ends with the screen, in onDestroy.
    private Subscription categorySubscription;

    /**
     * Maps a clicked drawer row to its target activity by view id, first closing the drawer if it
     * is open. An id with no case leaves intent null, so nothing is started. The stock row targets
     * this same StockAct class.
     */
    private void openSection(View view) {
        Intent intent = null;
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // A transparent scrim leaves the content behind the drawer undimmed while the drawer
        // closes.
        drawer.setScrimColor(ContextCompat.
                getColor(getApplicationContext(), android.R.color.transparent));
        switch (view.getId()) {
            case R.id.linBeranda:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, MainHomeAct.class);
                break;

            case R.id.linNotifikasi:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, NotifikasiAct.class);
                break;

            case R.id.linOrderan:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, OrderanAct.class);
                break;

            case R.id.linPoKategori:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, PoBarangAct.class);
                break;

            case R.id.linJualLangsung:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, JualLangsungAct.class);
                break;

            case R.id.linStokBarang:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, StockAct.class);
                break;

            case R.id.linGrupBarang:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, GrupBarangAct.class);
                break;

            case R.id.linPendapatan:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, PendapatanAct.class);
                break;

            case R.id.linIncome:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, IncomeAct.class);
                break;

            case R.id.linKurir:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, KurirAct.class);
                break;

            case R.id.linFavorit:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, FavoritAct.class);
                break;

            case R.id.linFaq:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, FaqAct.class);
                break;

            case R.id.linPengaturan:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, PengaturanAct.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Logs the stack trace and shows a toast with the text ErrorHelper derives from the throwable;
     * this is the error handler of the category request.
     */
    private void showError(Throwable throwable) {
        throwable.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(throwable));
    }

    /**
     * Posts to the UI thread before building tabs, because the category subscription sets no
     * observeOn here and the response may arrive on a background thread.
     */
    private void showCategoriesOnUi(ListResponse response) {
        runOnUiThread(() -> showCategoryResponse(response));

    }

    /**
     * Takes the response's data list and turns it into tabs.
     */
    private void showCategoryResponse(ListResponse response) {
        showCategoryTabs(response.getData());
    }

    /**
     * Fills the drawer header from the cached login profile. It returns early, leaving the header
     * and row visibility as laid out, when there is no profile or the profile has no data.
     */
    private void showProfileHeader() {
        LoginResponse response = Singleton.getInstance().getProfile();

        if (response == null) return;
        if (response.getData() == null) return;
        UserProfile userProfile = response.getData();

        String strName = userProfile.getName();

        tvName.setText(strName);
        tvEmail.setText(userProfile.getEmail());

        Glide.with(this).load(userProfile.getImage()).placeholder(R.drawable.icon_user_profile_default_white).dontAnimate().into(ivUserPhoto);

        //get profil image
        Glide.with(this).load(userProfile.getImage()).placeholder(R.drawable.icon_user_profile_default_white).dontAnimate().into(ivUserPhoto);

        // When getIsCourier() returns 1, the stock, pre-order and courier rows are hidden; any
        // other value shows all three.
        if (userProfile.getIsCourier() == 1) {
            linStokBarang.setVisibility(View.GONE);
            linPoKategori.setVisibility(View.GONE);
            linKurir.setVisibility(View.GONE);
        } else {
            linStokBarang.setVisibility(View.VISIBLE);
            linPoKategori.setVisibility(View.VISIBLE);
            linKurir.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends clicks from each of the thirteen drawer rows to onClick; a row left out here would
     * never navigate.
     */
    private void setupListeners() {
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
    }

    /**
     * Links tabs and pager both ways: a page swipe selects the matching tab through
     * TabLayoutOnPageChangeListener, and a selected tab moves the pager to its position. It runs
     * from showCategoryTabs after the tabs have been added.
     */
    private void setupTabs() {
        tabs.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));

        // Keeps three pages on each side of the current one alive, so their fragments are not
        // recreated while swiping between nearby tabs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows the loading dialog, then subscribes to the pre-order categories and keeps the handle
     * in categorySubscription. doOnTerminate hides the dialog once the source completes or errors.
     * Success builds the tabs through showCategoriesOnUi, and failure goes to showError.
     */
    private void loadPreOrderCategories() {

        showLoadingDialog();
        categorySubscription = PreOrderApi.getCategories()
                .doOnTerminate(() -> hideCategoryLoadingOnUi())
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(response -> showCategoriesOnUi(response), throwable -> showError(throwable));
    }

    /**
     * Posts hideCategoryLoading to the UI thread so this method can be called from any thread.
     */
    private void hideCategoryLoadingOnUi() {
        runOnUiThread(() -> hideCategoryLoading());
    }

    private void hideCategoryLoading() {
        hideLoadingDialog();
    }

    /**
     * Adds one tab per category in list order and collects each category's id as an Integer. After
     * every tab, a new adapter receives the current tab count and the id list so far. For
     * categories with ids 4, 9 and 12, the last adapter set gets the count after the third tab and
     * the ids [4, 9, 12]. An empty list adds no tabs and sets no adapter, but setupTabs still
     * runs.
     */
    public void showCategoryTabs(List<Category> data) {

        ArrayList<Integer> ids = new ArrayList<>();

        for (Category category : data) {
            ids.add(Integer.valueOf(category.getId()));
            tabs.addTab(tabs.newTab().setText(category.getName()));
            CategoryPagerAdapter adapter = new CategoryPagerAdapter(getSupportFragmentManager(), tabs.getTabCount(), ids);
            viewpager.setAdapter(adapter);
            viewpager.setCurrentItem(0);
        }
        setupTabs();
    }

    /**
     * Menu items of the NavigationView are not acted on here. Returning false means no item is
     * shown as selected; navigation goes through the row click listeners instead.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Attaches the drawer toggle to the bound toolbar and the drawer, and syncState makes the
     * toolbar icon match the drawer's current open or closed state. It relies on ButterKnife
     * having bound toolbar first.
     */
    public void setUpDrawer() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

    }

    /**
     * Every click this activity listens for comes from a drawer row, so each one is forwarded to
     * openSection.
     */
    @Override
    public void onClick(View view) {
        openSection(view);
    }

    /**
     * ButterKnife.bind must run right after setContentView, before setSupportActionBar,
     * setUpDrawer, setupListeners and showProfileHeader, which all use bound fields. The category
     * request starts before the drawer is wired, but its tabs appear only when the response
     * arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_stok_barang);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        loadPreOrderCategories();
        setUpDrawer();
        setupListeners();
        showProfileHeader();
    }

    /**
     * Unsubscribing keeps showCategoriesOnUi and showError from running against a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        categorySubscription.unsubscribe();
    }

}
