/*
 * Hosts the order screen: a toolbar, a two-tab pager of order fragments and a navigation drawer
 * whose entries open other screens. onCreate inflates the layout, binds the views, connects the
 * pager to the tabs, sends every drawer entry's click through onClick into handleMenuClick and
 * links the drawer toggle. onResume then fills the drawer header from the profile held by
 * Singleton. handleMenuClick decides for each entry whether another activity starts and whether
 * this one finishes. Tapping the name, email or photo in the header opens ProfileAct through
 * editProfile.
 */
package mitra.rri.com.view.orderan;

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
import android.support.v7.widget.Toolbar;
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
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.favorit.FavoritAct;
import mitra.rri.com.view.grup_barang.GrupBarangAct;
import mitra.rri.com.view.income.IncomeAct;
import mitra.rri.com.view.jual_langung.JualLangsungAct;
import mitra.rri.com.view.kurir.KurirAct;
import mitra.rri.com.view.login.model.LoginResponse;
import mitra.rri.com.view.login.model.UserProfile;
import mitra.rri.com.view.notifikasi.NotifikasiAct;
import mitra.rri.com.view.pendapatan.PendapatanAct;
import mitra.rri.com.view.pengaturan.PengaturanAct;
import mitra.rri.com.view.pre_order_barang.PoBarangAct;
import mitra.rri.com.view.profile.ProfileAct;
import mitra.rri.com.view.stokbarang.StockAct;

public class OrderanAct extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Drawer entries. onCreate makes this activity the click listener of each one, and
     * handleMenuClick tells them apart by view id.
     */
    @BindView(R.id.linOrderan) LinearLayout linOrderan;
    @BindView(R.id.linStokBarang) LinearLayout linStokBarang;
    @BindView(R.id.linKurir) LinearLayout linKurir;
    @BindView(R.id.linGrupBarang) LinearLayout linGrupBarang;
    @BindView(R.id.linFavorit) LinearLayout linFavorit;
    @BindView(R.id.linFaq) LinearLayout linFaq;
    @BindView(R.id.linNotifikasi) LinearLayout linNotifikasi;
    @BindView(R.id.linPoKategori) LinearLayout linPoKategori;
    @BindView(R.id.linJualLangsung) LinearLayout linJualLangsung;
    @BindView(R.id.linPendapatan) LinearLayout linPendapatan;
    @BindView(R.id.linPengaturan) LinearLayout linPengaturan;
    @BindView(R.id.linBeranda) LinearLayout linBeranda;
    @BindView(R.id.linIncome) LinearLayout linIncome;

    /**
     * Drawer header views. showProfileHeader fills them, and each one calls editProfile when
     * tapped.
     */
    @BindView(R.id.tvNama) TextView tvNama;
    @BindView(R.id.tvEmail) TextView tvEmail;
    @BindView(R.id.profile_image) CircleImageView ivUserPhoto;

    @BindView(R.id.activity_orderan) View activity_orderan;
    @BindView(R.id.tabs) TabLayout tabs;
    @BindView(R.id.viewpager) ViewPager viewpager;
    @BindView(R.id.toolbar) Toolbar toolbar;
    SessionManager session;

    /**
     * Backs the ViewPager with two parallel lists. The fragment and title added in one addFragment
     * call share an index, so position 1 yields both the second fragment and the second tab title.
     */
    class TabPagerAdapter extends FragmentPagerAdapter
    {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Appends to both lists together, which keeps them the same length. getPageTitle therefore
         * never reads past titles for any position below getCount.
         */
        public void addFragment(Fragment fragment, String title)
        {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Registers the two pages in order. Tab 0 is FragSdngBerlangsung labelled "SEDANG BERLANGSUNG"
     * and tab 1 is FragRiwayat labelled "RIWAYAT". The adapter is given the support
     * FragmentManager, which manages the page fragments.
     */
    private void setupViewPager(ViewPager viewPager)
    {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FragSdngBerlangsung(), "SEDANG BERLANGSUNG");
        adapter.addFragment(new FragRiwayat(), "RIWAYAT");
        // The gap between adjacent pages is 5 pixels.
        viewPager.setPageMargin(5);
        viewPager.setAdapter(adapter);
    }

    /**
     * Shared handler for every drawer entry. Each known entry first closes the drawer if it is
     * open, and then one of four outcomes follows. Beranda finishes this activity without starting
     * anything. Orderan only closes the drawer and stays here. Income starts IncomeAct and keeps
     * this activity alive. Every other entry starts its activity and finishes this one. An unknown
     * id returns without closing the drawer.
     */
    private void handleMenuClick(View view) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Makes the drawer's scrim transparent. This happens on each click rather than once at
        // setup, so the scrim keeps its default until the first entry is tapped.
        drawer.setScrimColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));

        Intent intent = null;
        switch (view.getId()){
            case R.id.linBeranda:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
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
                // Returning here skips the finish() at the end, so this activity stays on screen.
                return;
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

                // Starts IncomeAct directly and returns, skipping finish(), so this activity
                // remains beneath IncomeAct.
                intent =new Intent(this, IncomeAct.class);
                startActivity(intent);
                return;
            case R.id.linKurir:
                if (drawer.isDrawerOpen(GravityCompat.START)){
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
            default:
                return;
        }

        // Here intent is null only for Beranda, which then just finishes.
        if (intent != null) startActivity(intent);

        // Reached by every case that breaks, so the order screen closes after the chosen screen is
        // opened.
        finish();
    }

    /**
     * Reads the logged-in profile from Singleton. It returns early and leaves the header unchanged
     * when either the response or its user is null.
     */
    private void showProfileHeader(){
        LoginResponse login  = Singleton.getInstance().getProfile();
        if (login == null){
            return;
        }

        if (login.getUser() == null){
            return;
        }

        UserProfile user = login.getUser();

        tvNama.setText(user.getName());
        tvEmail.setText(user.getEmail());

        // Loads the photo from its URL into the circular image view and shows the default user
        // icon until the photo arrives. dontAnimate skips the crossfade.
        Glide.with(OrderanAct.this).load(user.getPhotoUrl())
                .placeholder(R.drawable.icon_user_profile_default_white).dontAnimate().into(ivUserPhoto);

        // A user type of 1 hides the stock, pre-order, courier and income entries, and any other
        // value shows them. Because this runs on each onResume, a changed type takes effect the
        // next time the screen resumes.
        int visible;
        if (user.getUserType() == 1)
            visible = View.GONE;
        else
            visible = View.VISIBLE;

        linStokBarang.setVisibility(visible);
        linPoKategori.setVisibility(visible);
        linKurir.setVisibility(visible);
        linIncome.setVisibility(visible);
    }

    /**
     * Returning false tells the NavigationView not to mark the tapped item as selected. This
     * screen handles its drawer entries through the LinearLayout click listeners instead.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Bound to the header name, email and photo, so tapping any of them passes ProfileAct.class to
     * launchKeepingParent.
     */
    @OnClick({R.id.tvNama, R.id.tvEmail, R.id.profile_image})
    public void editProfile(){
        launchKeepingParent(ProfileAct.class);
    }

    /**
     * Links the toolbar's drawer toggle to drawer_layout and registers
     * this activity for NavigationView item events.
     */
    public void setUpDrawer() {
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toggle's icon match whether the drawer is currently open.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Every drawer entry registered in onCreate arrives here.
     */
    @Override
    public void onClick(View view) {
        handleMenuClick(view);
    }

    /**
     * The order of steps matters. The layout must be set before ButterKnife.bind looks up the
     * fields, and binding must come before toolbar, tabs and viewpager are used, because they are
     * null until then. The pager gets its adapter before setupWithViewPager so the tabs take their
     * titles from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_orderan);

        session = new SessionManager(this);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        tabs.setSelectedTabIndicatorColor(Color.parseColor("#E3C486"));
        setupViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);

        // Registers this activity for every drawer entry. An entry left out here would never reach
        // handleMenuClick.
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

        setUpDrawer();
    }

    /**
     * Refreshes the header each time the screen returns to the foreground, so it shows whatever
     * profile Singleton holds at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showProfileHeader();
    }
}
