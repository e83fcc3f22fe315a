/*
 * Hosts the stock screen: a navigation drawer of shortcut rows, and a tab bar paired with a
 * ViewPager that holds one StokBarangFragment per category. onCreate binds the views, ties the
 * tabs and the pager to each other and routes every drawer row click to navigate. It then injects
 * the category repository and asks CategoryPresenter for the categories with the session token.
 * The presenter answers through the CategoryView methods, and showCategories turns the response
 * into tabs and a pager adapter. navigate closes the drawer and starts the activity for the
 * clicked row.
 */
package mitra.rri.com.view.stok_barang;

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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import mitra.rri.com.InjectableActivity;
import mitra.rri.com.R;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.favorit.FavoritAct;
import mitra.rri.com.view.grup_barang.GrupBarangAct;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.income.IncomeAct;
import mitra.rri.com.view.jual_langung.JualLangsungAct;
import mitra.rri.com.view.kurir.KurirAct;
import mitra.rri.com.view.notifikasi.NotifikasiAct;
import mitra.rri.com.view.orderan.OrderanAct;
import mitra.rri.com.view.pendapatan.PendapatanAct;
import mitra.rri.com.view.pengaturan.PengaturanAct;
import mitra.rri.com.view.pre_order_barang.PoBarangAct;
import mitra.rri.com.view.stok_barang.category.CategoryPresenter;
import mitra.rri.com.view.stok_barang.category.CategoryRepository;
import mitra.rri.com.view.stok_barang.category.CategoryView;
import mitra.rri.com.view.stok_barang.model.CategoryListResponse;

public class StokBarangAct extends InjectableActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, CategoryView {

    /**
     * Created in onCreate; supplies the full name shown in tvName and the token for the category
     * request.
     */
    SessionManager session;
    /**
     * Assigned only by getComponent().inject(this) and null until then.
     */
    CategoryRepository categoryRepository;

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

    @BindView(R.id.activity_stok_barang)
    View activity_stok_barang;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tvName)
    TextView tvName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before ButterKnife.bind, which looks the bound views up
        // in it and throws for any it cannot find.
        setContentView(R.layout.activity_main_stok_barang);

        session = new SessionManager(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        tabs.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
        // Keeps up to five pages on each side of the current one alive; a page further away loses
        // its view, and rebuilding that view makes its fragment request products again.
        viewpager.setOffscreenPageLimit(5);

        // Swipes move the tab indicator here, and the tab listener below moves the pager on taps,
        // so the two stay in step both ways.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tvName.setText(session.getFullname());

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

        // All twelve rows share one listener, this activity, which routes each click by view id in
        // navigate.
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

        // The repository field is only assigned by injection, so this has to run before the next
        // line hands it to CategoryPresenter.
        getComponent().inject(this);
        // The result comes back later through showCategories, or through showError, which shows
        // the message as a short toast.
        new CategoryPresenter(categoryRepository, this).loadCategories("0", session.getToken());

        setUpDrawer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu show, but nothing is inflated into it.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns false for every item, so none is marked as selected; the drawer's navigation
        // here goes through the row click listeners instead.
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds one tab per category in response order and collects the ids as integers; an id that is
     * not a decimal number makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void showCategories(CategoryListResponse items) {
        ArrayList<Integer> catIds = new ArrayList<>();
        for(int i=0;i< items.getData().size();i++) {
            catIds.add(Integer.parseInt(items.getData().get(i).getCategoryId()));
            tabs.addTab(tabs.newTab().setText(items.getData().get(i).getCategoryName()));
            // Each pass installs a new adapter sized by the tabs present so far and sharing
            // catIds, so with three categories the pager gets adapters of 1, 2 and 3 pages, and
            // the last one stays; the count includes any tabs that existed before this call.
            final CategoryPagerAdapter adapter = new CategoryPagerAdapter(getSupportFragmentManager(),
                    tabs.getTabCount(),catIds);
            viewpager.setAdapter(adapter);
            // Returns the pager to the first page after each adapter swap.
            viewpager.setCurrentItem(0);
            Log.e("KAMPRET", "" + catIds.get(i));
        }
    }

    /**
     * Links the drawer to the toolbar's toggle button; syncState makes the toggle icon match
     * whether the drawer is open, and drawer item selections go to onNavigationItemSelected.
     */
    public void setUpDrawer(){
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Maps a clicked row's id to the activity it opens. Each case first closes the drawer if it is
     * open, so the drawer is not still open when the user comes back to this screen.
     */
    private void navigate(View v) {
        Intent intent = null;
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // A transparent scrim means the content beside an open drawer is not dimmed; it is set
        // again on each click.
        drawer.setScrimColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        switch (v.getId()) {
            case R.id.linBeranda:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, MainHomeAct.class);
                break;
            case R.id.linNotifikasi:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, NotifikasiAct.class);
                break;
            case R.id.linOrderan:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, OrderanAct.class);
                break;
            case R.id.linPoKategori:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, PoBarangAct.class);
                break;
            case R.id.linJualLangsung:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, JualLangsungAct.class);
                break;
            case R.id.linStokBarang:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                // Starts a new instance of this same screen on top, which loads its categories
                // again.
                intent = new Intent(this, StokBarangAct.class);
                break;
            case R.id.linGrupBarang:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, GrupBarangAct.class);
                break;
            case R.id.linIncome:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, IncomeAct.class);
                break;
            case R.id.linPendapatan:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, PendapatanAct.class);
                break;
            case R.id.linFavorit:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, FavoritAct.class);
                break;
            case R.id.linKurir:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, KurirAct.class);
                break;
            case R.id.linFaq:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, FaqAct.class);
                break;
            case R.id.linPengaturan:
                if(drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, PengaturanAct.class);
                break;
            default:
                break;
        }
        // Ids that reach the default branch leave intent null, so nothing is started for them.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the drawer rows register this activity as their click listener, so every click that
        // arrives here goes through navigate.
        navigate(v);
    }
}
