/*
 * Shows the partner's settings screen: a header with store name, contact details and photo, and a
 * list of rows that each open another screen, next to a navigation drawer. onCreate creates the
 * session, binds views, fills the header from the session and wires the drawer. onResume fills the
 * header again, then overwrites it with the profile held in the Singleton when one exists. Row
 * taps all go through onClick to navigateTo, while the profile, schedule and logout actions are
 * wired by PengaturanAct_ViewBinding. Courier accounts see a shorter list because
 * showProfileHeader hides the store-only rows.
 */
package mitra.rri.com.view.pengaturan;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.api.SessionHelper;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.login.model.LoginResponse;
import mitra.rri.com.view.login.model.UserProfile;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.favorit.FavoritAct;
import mitra.rri.com.view.grup_barang.GrupBarangAct;
import mitra.rri.com.view.income.IncomeAct;
import mitra.rri.com.view.jual_langung.JualLangsungAct;
import mitra.rri.com.view.kurir.KurirAct;
import mitra.rri.com.view.notifikasi.NotifikasiAct;
import mitra.rri.com.view.orderan.OrderanAct;
import mitra.rri.com.view.pendapatan.PendapatanAct;
import mitra.rri.com.view.pre_order_barang.PoBarangAct;
import mitra.rri.com.view.profile.ProfileAct;
import mitra.rri.com.view.stokbarang.StockAct;

/**
 * One instance is the listener for both the drawer menu and every row tap, so all navigation input
 * ends up here.
 */
public class PengaturanAct extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener{

    @BindView(R.id.activity_pengaturan) View activity_pengaturan;
    /**
     * Thirteen navigation rows. Each gets this activity as click listener in setUpHeaderAndRows,
     * and navigateTo tells them apart by view id.
     */
    @BindView(R.id.linBeranda) LinearLayout linBeranda;
    @BindView(R.id.linNotifikasi) LinearLayout linNotifikasi;
    @BindView(R.id.linOrderan) LinearLayout linOrderan;
    @BindView(R.id.linPoKategori) LinearLayout linPoKategori;
    @BindView(R.id.linJualLangsung) LinearLayout linJualLangsung;
    @BindView(R.id.linStokBarang) LinearLayout linStokBarang;
    @BindView(R.id.linGrupBarang) LinearLayout linGrupBarang;
    @BindView(R.id.linPendapatan) LinearLayout linPendapatan;
    @BindView(R.id.linKurir) LinearLayout linKurir;
    @BindView(R.id.linFavorit) LinearLayout linFavorit;
    @BindView(R.id.linFaq) LinearLayout linFaq;
    @BindView(R.id.linPengaturan) LinearLayout linPengaturan;
    @BindView(R.id.linIncome) LinearLayout linIncome;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvEmail) TextView tvEmail;
    /**
     * The two circular photo views, ids profile_image and ivUserPhoto, both receive the same
     * profile image in showProfileHeader.
     */
    @BindView(R.id.profile_image) CircleImageView ivUserPhoto;
    @BindView(R.id.ivUserPhoto) CircleImageView ivUserPhoto2;
    @BindView(R.id.tvNamaToko) TextView tvNamaToko;
    @BindView(R.id.tvNameProfile) TextView tvNameProfile;
    @BindView(R.id.tvPhone) TextView tvPhone;
    @BindView(R.id.tvStatusToko) TextView tvStatusToko;
    @BindView(R.id.rlScheduleStore) RelativeLayout rlScheduleStore;

    /**
     * Supplies the store name, email and mobile shown until a profile from the Singleton overrides
     * them.
     */
    private SessionManager session;

    /**
     * Links the drawer to the toolbar's navigation icon and sends drawer menu taps to
     * onNavigationItemSelected. It needs the bound toolbar, so it must run after binding and
     * setSupportActionBar.
     */
    public void setUpDrawer(){
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Makes the icon match the drawer's current open or closed state right after creation.
        toggle.syncState();
        final NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pengaturan);
        // The session must exist before setUpHeaderAndRows, which reads the store name, email and mobile
        // from it.
        session = new SessionManager(PengaturanAct.this);
        // Binding must come before setUpHeaderAndRows and setUpDrawer, because both dereference
        // the bound views.
        ButterKnife.bind(PengaturanAct.this);
        setSupportActionBar(toolbar);
        setUpHeaderAndRows();
        setUpDrawer();
    }

    /**
     * Fills the header from the session and attaches this activity as click listener to each row.
     * The store status is always the literal text Open and does not depend on any data. It runs in
     * onCreate and again on every onResume, where showProfileHeader, called right after,
     * overwrites these values whenever a profile is available.
     */
    private void setUpHeaderAndRows() {
        tvNamaToko.setText(session.getNameStore());
        tvNameProfile.setText(session.getEmail());
        tvPhone.setText(session.getMobile());
        tvStatusToko.setText("Open");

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
     * Closes the drawer if it is open and starts the screen that matches the tapped row. Cases
     * that break reach finish, so this screen leaves the back stack once the target is open.
     * Beranda only closes the drawer and then finishes. Unknown ids return with no effect.
     */
    private void navigateTo(View view) {
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Makes the drawer's dimming overlay transparent. It is set again on each row tap, not
        // once at setup.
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
                intent = new Intent(this, NotifikasiAct.class);
                startActivity(intent);
                break;
            case R.id.linOrderan:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, OrderanAct.class);
                startActivity(intent);
                break;
            case R.id.linIncome:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, IncomeAct.class);
                startActivity(intent);
                // Returns instead of breaking, so finish is skipped and this screen stays under
                // the income screen.
                return;
            case R.id.linPoKategori:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, PoBarangAct.class);
                startActivity(intent);
                break;
            case R.id.linJualLangsung:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                intent = new Intent(this, JualLangsungAct.class);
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
                // Already on this screen: only the drawer closes, and returning keeps the screen
                // open.
                return;
            default:
                return;
        }

        // Reached only by cases that break, Beranda included.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onClick(View view) {
        navigateTo(view);
    }

    @OnClick
    public void editProfile(){
        launchKeepingParent(ProfileAct.class);
    }

    @OnClick
    void logoutListener(){
        AppUtils.clearCache(PengaturanAct.this);
        SessionHelper.logout(PengaturanAct.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUpHeaderAndRows();
        showProfileHeader();
    }

    /**
     * Replaces the session-based header with the Singleton profile. With no profile, or a profile
     * without data, it returns early and the session values stay. When isCourier equals 1 the name
     * is shown instead of the email, and the schedule, stock, pre-order, courier and income
     * entries are hidden. Any other value, for example 0, shows them all. tvName and tvEmail are
     * filled only here.
     */
    private void showProfileHeader() {
        LoginResponse loginResponse = Singleton.getInstance().getProfile();
        if(loginResponse==null)return;

        if(loginResponse.getData()==null)return;
        UserProfile profile = loginResponse.getData();
        String name = profile.getName();
        tvName.setText(name);
        tvEmail.setText(profile.getEmail());
        // Glide loads the image into each view on its own, showing the default profile icon until
        // it arrives. dontAnimate skips the fade-in.
        Glide.with(PengaturanAct.this).load(profile.getImage()).placeholder(R.drawable.icon_user_profile_default_white).dontAnimate().into(ivUserPhoto);
        Glide.with(PengaturanAct.this).load(profile.getImage()).placeholder(R.drawable.icon_user_profile_default_white).dontAnimate().into(ivUserPhoto2);

        tvNamaToko.setText(profile.getStoreName());
        tvNameProfile.setText(profile.getIsCourier() == 1 ? profile.getName() : profile.getEmail());
        tvPhone.setText(profile.getMobile());

        rlScheduleStore.setVisibility(profile.getIsCourier()==1?View.GONE:View.VISIBLE);
        linStokBarang.setVisibility(profile.getIsCourier()==1?View.GONE:View.VISIBLE);
        linPoKategori.setVisibility(profile.getIsCourier()==1?View.GONE:View.VISIBLE);
        linKurir.setVisibility(profile.getIsCourier()==1?View.GONE:View.VISIBLE);
        linIncome.setVisibility(profile.getIsCourier()==1?View.GONE:View.VISIBLE);

    }

    @OnClick
    void scheduleListener(){
        launchKeepingParent(ScheduleStoreAct.class);
    }
}
