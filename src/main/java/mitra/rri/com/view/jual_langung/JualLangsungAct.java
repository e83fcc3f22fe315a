/*
 * Shows a five-tab product screen with a side drawer of navigation entries. onCreate sets the
 * layout, binds the views, installs the toolbar, fills the pager and links the tabs to it. It then
 * shows the session's full name and registers itself as the click listener for the twelve drawer
 * entries before wiring the drawer toggle. Each entry click goes from onClick to
 * handleDrawerClick, which closes the drawer and either stays, finishes, or starts another screen
 * and finishes. Navigation-menu item selection handles nothing and returns false.
 */
package mitra.rri.com.view.jual_langung;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.R;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.favorit.FavoritAct;
import mitra.rri.com.view.grup_barang.GrupBarangAct;
import mitra.rri.com.view.kurir.KurirAct;
import mitra.rri.com.view.notifikasi.NotifikasiAct;
import mitra.rri.com.view.orderan.OrderanAct;
import mitra.rri.com.view.pendapatan.PendapatanAct;
import mitra.rri.com.view.pengaturan.PengaturanAct;
import mitra.rri.com.view.pre_order_barang.PoBarangAct;
import mitra.rri.com.view.stokbarang.StockAct;

public class JualLangsungAct extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_jual_langsung)
    View activity_jual_langsung;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * Created in onCreate before binding; here it only supplies getFullname() for tvName.
     */
    SessionManager session;

    /**
     * Adds five new ProductListFragment instances, one per tab title, to a fresh adapter. No
     * arguments are passed to the fragments, so only the titles tell the pages apart. Pages are
     * added before setAdapter because the adapter never signals later changes. The page margin is
     * 5 pixels.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ProductListFragment(), "AIR MINUM");
        adapter.addFragment(new ProductListFragment(), "GAS");
        adapter.addFragment(new ProductListFragment(), "BERAS");
        adapter.addFragment(new ProductListFragment(), "LAUNDRY");
        adapter.addFragment(new ProductListFragment(), "LAINNYA");
        viewPager.setPageMargin(5);
        viewPager.setAdapter(adapter);
    }

    /**
     * Returning false handles no menu item and leaves it unselected; navigation is done through
     * the drawer's LinearLayout entries instead.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Looks up the drawer and navigation view by id rather than through bound fields. The toggle
     * links the drawer to the toolbar's navigation button, so the toolbar must already be bound,
     * and syncState sets the indicator to match whether the drawer is open.
     */
    public void setupDrawer() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Every drawer entry registered in onCreate lands here.
     */
    @Override
    public void onClick(View view) {
        handleDrawerClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the fields up in this
        // content view; binding earlier would fail on the first required view.
        setContentView(R.layout.activity_main_jual_langsung);
        session = new SessionManager(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // White indicator under the selected tab.
        tabs.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
        setupViewPager(viewpager);
        // Called after the pager has its adapter, so the tabs are created from the adapter's page
        // count and titles.
        tabs.setupWithViewPager(viewpager);
        tvName.setText(session.getFullname());
        // All twelve entries share this activity as their listener and are told apart by id in
        // handleDrawerClick.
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
        // Runs after binding and after the toolbar is installed, since the toggle uses the bound
        // toolbar.
        setupDrawer();
    }

    /**
     * Returning true shows the inflated search menu; item clicks fall through to the default
     * handling below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps fragments and titles in two parallel lists filled by addFragment, so the title at an
     * index belongs to the page at the same index; an index past the end throws from the list.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        /**
         * The fragment list's size is the page count; titles always has the same size because
         * addFragment appends to both lists.
         */
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    // Drawer entries close the drawer; all but this screen's own entry then leave this activity.
    private void handleDrawerClick(View view) {
        Intent intent;
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Sets the drawer's scrim to transparent on every click, before any branch, so the content
        // behind the drawer is not dimmed afterwards.
        drawer.setScrimColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        switch (view.getId()) {
            // Each of the twelve registered ids has a case, so the switch needs no default. The
            // home entry only finishes, returning to the activity below this one in the back
            // stack, if there is one.
            case R.id.linBeranda:
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                finish();
                break;
            case R.id.linFaq:
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                // The new screen is started before finish, so this activity leaves the back stack
                // and pressing Back from the new screen skips it.
                intent = new Intent(this, FaqAct.class);
                startActivity(intent);
                finish();
                break;
            case R.id.linFavorit:
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                intent = new Intent(this, FavoritAct.class);
                startActivity(intent);
                finish();
                break;
            case R.id.linGrupBarang:
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                intent = new Intent(this, GrupBarangAct.class);
                startActivity(intent);
                finish();
                break;
            // Nothing is started or finished here; the current tabs stay as they were.
            case R.id.linJualLangsung:
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.linKurir:
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                intent = new Intent(this, KurirAct.class);
                startActivity(intent);
                finish();
                break;
            case R.id.linNotifikasi:
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                intent = new Intent(this, NotifikasiAct.class);
                startActivity(intent);
                finish();
                break;
            case R.id.linOrderan:
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                intent = new Intent(this, OrderanAct.class);
                startActivity(intent);
                finish();
                break;
            case R.id.linPendapatan:
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                intent = new Intent(this, PendapatanAct.class);
                startActivity(intent);
                finish();
                break;
            case R.id.linPengaturan:
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                intent = new Intent(this, PengaturanAct.class);
                startActivity(intent);
                finish();
                break;
            case R.id.linPoKategori:
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                intent = new Intent(this, PoBarangAct.class);
                startActivity(intent);
                finish();
                break;
            case R.id.linStokBarang:
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                intent = new Intent(this, StockAct.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
