/*
 * Shows pre-order categories as tabs over a pager, beside a side drawer whose rows open other
 * screens. onCreate binds the views, links tab and pager selection both ways, and routes each
 * drawer row click through onClick to navigateTo. It also sets up the drawer toggle, starts the
 * category fetch and fills the drawer header from the stored profile. The fetch goes through
 * PreOrderApi, and its result and the hiding of the loading dialog are posted to the main thread,
 * where showCategories builds the tabs and the pager adapter. Opening another screen from the
 * drawer finishes this one.
 */
package mitra.rri.com.view.pre_order_barang;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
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
import mitra.rri.com.view.pre_order_barang.adapter.PoPagerAdapter;
import mitra.rri.com.view.pre_order_barang.api.PreOrderApi;
import mitra.rri.com.view.pre_order_barang.model.Category;
import mitra.rri.com.view.stokbarang.StockAct;

public class PoBarangAct extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.activity_po_barang)
    View activity_po_barang;
    @BindView(R.id.tvNama)
    TextView tvNama;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.profile_image)
    CircleImageView ivUserPhoto;

    /**
     * Read in onCreate for the name shown until bindUserProfile can overwrite it.
     */
    SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_main_pre_order_barang);
        session = new SessionManager(this);
        ButterKnife.bind(this);
        // Done before setupDrawer, which attaches the drawer toggle to this toolbar.
        setSupportActionBar(toolbar);
        tvNama.setText(session.getFullname());

        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // on swipes.
        viewpager.setOffscreenPageLimit(5);

        //Keep tabs and pages in sync
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // Tab taps move the pager here; pager swipes update the selected tab through the listener
        // added just above.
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

        //event
        linBeranda.setOnClickListener(this);
        // All twelve drawer rows share this activity as click listener, so onClick receives the
        // row view and navigateTo picks the case by its id.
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

        setupDrawer();
        loadPreOrderCategories();
        bindUserProfile();
    }

    /**
     * Each case closes the drawer if it is open. linBeranda only finishes this screen, and
     * linPoKategori only closes the drawer because it points at this screen. Every other listed
     * row builds an intent for its screen, which is then started before this one finishes. An id
     * that matches no case does nothing past the scrim change.
     */
    private void navigateTo(View v) {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Makes the dim overlay behind the drawer transparent; it is set on every click rather
        // than once in setupDrawer.
        drawer.setScrimColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        Intent intent = null;

        switch (v.getId()) {
            case R.id.linBeranda:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                // No intent is built, so finishing returns to whatever screen sits below in the
                // back stack.
                finish();
                break;
            case R.id.linFaq:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, FaqAct.class);
                break;
            case R.id.linFavorit:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, FavoritAct.class);
                break;
            case R.id.linGrupBarang:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, GrupBarangAct.class);
                break;
            case R.id.linJualLangsung:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, JualLangsungAct.class);
                break;
            case R.id.linKurir:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, KurirAct.class);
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
            case R.id.linPendapatan:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, PendapatanAct.class);
                break;
            case R.id.linPengaturan:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, PengaturanAct.class);
                break;
            case R.id.linPoKategori:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                // Leaves intent null, so the check below starts nothing and this screen stays
                // open.
                break;
            case R.id.linStokBarang:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, StockAct.class);
                break;
        }

        // Null here means linBeranda, linPoKategori or an unmatched id; only a built intent starts
        // a screen and closes this one.
        if(null != intent) {
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar shows no option items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false leaves the tapped navigation menu item unselected; screen changes come
        // from the row clicks handled in navigateTo.
        return false;
    }

    public void setupDrawer() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle turns the toolbar's navigation icon into the drawer switch, and syncState
        // below matches the icon to whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        navigateTo(v);
    }

    private void loadPreOrderCategories() {
        // The dialog is hidden through doOnTerminate, which fires on completion and on error
        // alike, so it does not stay up after a failed request.
        showLoadingDialog();

        PreOrderApi.getCategories()
                .doOnTerminate(() -> onFetchDone())
                .compose(RxErrorHandler.<ListResponse>errorTransformer())
                .subscribe(
                        result -> dispatchResult(result),
                        error -> showError(error)
                );
    }

    private void onFetchDone() {
        // runOnUiThread runs at once when already on the main thread and otherwise posts there, so
        // the dialog is touched only on the main thread, whichever thread the stream ends on.
        runOnUiThread(() -> hideLoadingDialog());
    }

    private void showError(Throwable e) {
        e.printStackTrace();
        // ErrorHelper turns the throwable into the toast text; the stack trace goes only to
        // standard error.
        showToast(ErrorHelper.getErrorMessage(e));
    }

    private void dispatchResult(ListResponse result) {
        // Tabs and pager are views, so the result is handled on the main thread.
        runOnUiThread(() -> showResult(result));
    }

    private void showResult(ListResponse response) {
        showCategories(response.getData());
    }

    /**
     * For every category, its id is appended and a tab is added. A new PoPagerAdapter is then
     * built from the current tab count and the shared id list, and set on the pager with the first
     * page selected. With three categories, adapters are built for counts 1, 2 and 3, and the last
     * one stays. Count and list length match because both grow once per pass. An empty list adds
     * no tabs and sets no adapter.
     */
    public void showCategories(List<Category> data) {

        ArrayList<Integer> ids = new ArrayList<>();
        for (Category category : data) {
            ids.add(category.getId());
            tabs.addTab(tabs.newTab().setText(category.getName()));
            // Each adapter gets the same ids list object, which keeps growing on later passes.
            PoPagerAdapter pagerAdapter = new PoPagerAdapter(getSupportFragmentManager(),
                    tabs.getTabCount(), ids);

            viewpager.setAdapter(pagerAdapter);
            viewpager.setCurrentItem(0);
        }
    }

    /**
     * Returns early when the stored profile or its data is missing, leaving the header as onCreate
     * set it.
     */
    private void bindUserProfile() {
        LoginResponse loginResponse = Singleton.getInstance().getProfile();
        if(null == loginResponse) {
            return;
        }

        UserProfile userProfile = loginResponse.getData();
        if(null == userProfile) {
            return;
        }

        String nama = userProfile.getName();
        tvNama.setText(nama);

        //email
        tvEmail.setText(userProfile.getEmail());

        String userPhotoUrl = userProfile.getImage();

        // The placeholder shows until the photo at userPhotoUrl loads.
        Glide
                .with(PoBarangAct.this)
                .load(userPhotoUrl)
                .placeholder(R.drawable.icon_user_profile_default_white)
                .dontAnimate()
                .into(ivUserPhoto);

        // A courier flag of exactly 1 hides the stock, pre-order category and courier rows; any
        // other value shows them.
        int visible = View.VISIBLE;

        if (userProfile.getIsCourier() == 1) {
            visible = View.GONE;
        }

        linStokBarang.setVisibility(visible);
        linPoKategori.setVisibility(visible);
        linKurir.setVisibility(visible);
    }

}
