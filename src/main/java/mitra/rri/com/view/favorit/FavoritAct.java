/*
 * Shows the signed-in user's name under a toolbar with a navigation drawer, and turns taps on
 * twelve drawer rows into moves to other screens. onCreate binds the views with ButterKnife, sets
 * the toolbar as the action bar, and routes every row's click through onClick to navigate. It then
 * builds the drawer toggle in setupDrawer. navigate closes the drawer if it is open, starts the
 * chosen activity and finishes this one, so the new screen takes its place; the Favorit row only
 * closes the drawer and leaves this screen in place.
 */
package mitra.rri.com.view.favorit;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import mitra.rri.com.R;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.grup_barang.GrupBarangAct;
import mitra.rri.com.view.jual_langung.JualLangsungAct;
import mitra.rri.com.view.kurir.KurirAct;
import mitra.rri.com.view.notifikasi.NotifikasiAct;
import mitra.rri.com.view.orderan.OrderanAct;
import mitra.rri.com.view.pendapatan.PendapatanAct;
import mitra.rri.com.view.pengaturan.PengaturanAct;
import mitra.rri.com.view.pre_order_barang.PoBarangAct;
import mitra.rri.com.view.stokbarang.StockAct;

public class FavoritAct extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_favorit)
    View activity_favorit;
    @BindView(R.id.rvFavorit)
    RecyclerView rvFavorit;
    @BindView(R.id.linBeranda)
    LinearLayout linBeranda;
    @BindView(R.id.linFavorit)
    LinearLayout linFavorit;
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
    @BindView(R.id.linFaq)
    LinearLayout linFaq;
    @BindView(R.id.linPengaturan)
    LinearLayout linPengaturan;

    ArrayList<Object> items;

    SessionManager session;

    /**
     * The drawer is looked up on each call, and its scrim is set to transparent each time, so the
     * content behind an open drawer is not dimmed.
     */
    private void navigate(View v) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.setScrimColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));

        Intent i;
        // Cases that end in break go on to finish() below, and cases that end in return keep this
        // activity open. Example: tapping linOrderan starts OrderanAct and then finishes
        // FavoritAct, so Back from OrderanAct does not come here.
        switch (v.getId()) {
            // This row starts nothing but still reaches finish(), so whichever activity sits below
            // this one in the back stack comes back into view.
            case R.id.linBeranda:
                if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.linNotifikasi:
                if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
                i = new Intent(this, NotifikasiAct.class);
                startActivity(i);
                break;
            case R.id.linOrderan:
                if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
                i = new Intent(this, OrderanAct.class);
                startActivity(i);
                break;

            case R.id.linPoKategori:
                if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
                i = new Intent(this, PoBarangAct.class);
                startActivity(i);
                break;
            case R.id.linJualLangsung:
                if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
                i = new Intent(this, JualLangsungAct.class);
                startActivity(i);
                break;
            case R.id.linStokBarang:
                if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
                i = new Intent(this, StockAct.class);
                startActivity(i);
                break;
            case R.id.linGrupBarang:
                if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
                i = new Intent(this, GrupBarangAct.class);
                startActivity(i);
                break;
            case R.id.linPendapatan:
                if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
                i = new Intent(this, PendapatanAct.class);
                startActivity(i);
                break;
            case R.id.linKurir:
                if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
                i = new Intent(this, KurirAct.class);
                startActivity(i);
                break;
            // This row is the screen's own, so it only closes the drawer, and returning skips
            // finish() so the screen stays.
            case R.id.linFavorit:
                if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
                return;
            case R.id.linFaq:
                if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
                i = new Intent(this, FaqAct.class);
                startActivity(i);
                break;
            case R.id.linPengaturan:
                if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
                i = new Intent(this, PengaturanAct.class);
                startActivity(i);
                break;
            // Clicks from any view not listed above do nothing.
            default:
                return;
        }

        // Runs after startActivity, so the next screen has already been requested when this one
        // ends.
        FavoritAct.this.finish();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    public void setupDrawer(){
        // Needs toolbar to be bound already, so it must run after ButterKnife.bind in onCreate.
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Makes the toolbar's drawer indicator match whether the drawer is open right now.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        navigate(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the bound views in it and
        // fails when a required id is missing.
        setContentView(R.layout.activity_main_favorit);

        // The session has to exist before tvName is filled with its full name below.
        session = new SessionManager(this);

        // ButterKnife.bind fills the @BindView fields through FavoritAct_ViewBinding.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        tvName.setText(session.getFullname());

        items = new ArrayList<Object>();

        // Each of the twelve rows sends its click to onClick, and a row left out here would not
        // react.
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

        // Called last, so the toolbar is already the support action bar when the toggle is
        // attached.
        setupDrawer();
    }
}
