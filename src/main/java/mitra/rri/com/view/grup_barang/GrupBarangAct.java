/*
 * Shows the user's name, a drawer of twelve navigation rows, and a horizontal list of six fixed
 * goods groups, each with an icon, a name and a unit label. onCreate binds the views with
 * ButterKnife and builds the GrupBarang list from three parallel arrays. It hands that list to a
 * GrupBarangAdapter on rvGrupBarang, wires every row's click to navigate through onClick, and sets
 * up the drawer toggle. navigate closes the drawer, starts the chosen screen and finishes this
 * one; the Grup Barang row only closes the drawer. A search menu is added to the toolbar.
 */
package mitra.rri.com.view.grup_barang;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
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

import java.util.ArrayList;

import mitra.rri.com.R;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.favorit.FavoritAct;
import mitra.rri.com.view.jual_langung.JualLangsungAct;
import mitra.rri.com.view.kurir.KurirAct;
import mitra.rri.com.view.notifikasi.NotifikasiAct;
import mitra.rri.com.view.orderan.OrderanAct;
import mitra.rri.com.view.pendapatan.PendapatanAct;
import mitra.rri.com.view.pengaturan.PengaturanAct;
import mitra.rri.com.view.pre_order_barang.PoBarangAct;
import mitra.rri.com.view.stokbarang.StockAct;

public class GrupBarangAct extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_grup_barang)
    View activity_grup_barang;
    @BindView(R.id.rvGrupBarang)
    RecyclerView rvGrupBarang;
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

    ArrayList<GrupBarang> items;
    GrupBarangAdapter adapter;

    SessionManager session;

    /**
     * The drawer is fetched, and its scrim made transparent, on every call, so the content behind
     * an open drawer is not dimmed.
     */
    private void navigate(View v) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.setScrimColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));

        Intent i;
        // A case that ends in break reaches finish() below, while a case that ends in return
        // leaves this activity running. Example: tapping linFavorit starts FavoritAct and then
        // finishes GrupBarangAct.
        switch (v.getId()) {
            // This row starts nothing but still finishes, so whichever activity sits below this
            // one in the back stack comes back.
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
            // This is the screen's own row, so the drawer closes and return skips finish().
            case R.id.linGrupBarang:
                if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
                return;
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
            case R.id.linFavorit:
                if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
                i = new Intent(this, FavoritAct.class);
                startActivity(i);
                break;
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
            // Views with any other id are ignored and this screen stays.
            default:
                return;
        }

        // Reached only on break paths, after startActivity has already been called.
        GrupBarangAct.this.finish();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    public void setupDrawer(){
        // toolbar must already be bound, which onCreate ensures by calling this after
        // ButterKnife.bind.
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Brings the toolbar's drawer icon in line with the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        navigate(v);
    }

    /**
     * icons, names and units are read with the same index, so their order must match. names and
     * units need at least icons.length entries, or the loop in onCreate throws
     * ArrayIndexOutOfBoundsException.
     */
    int[] icons = {R.drawable.gas, R.drawable.air_minum, R.drawable.beras,
            R.drawable.laundry_satuan, R.drawable.laundry_kiloan, R.drawable.lainnya};
    String[] names = {"GAS", "AIR MINUM", "BERAS",
            "LAUNDRY SATUAN", "LAUNDRY KILOAN", "LAINNYA"};
    String[] units = {"2 UNIT", "2 UNIT", "2 UNIT",
            "2 UNIT", "2 UNIT", "2 UNIT"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding because ButterKnife looks the fields up in it.
        setContentView(R.layout.activity_main_grup_barang);

        session = new SessionManager(GrupBarangAct.this);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        tvName.setText(session.getFullname());

        items = new ArrayList<GrupBarang>();
        // Example for i = 0: the item gets the gas drawable id as its group id, the name "GAS" and
        // the unit "2 UNIT". The loop stops after six items, the length of icons.
        for(int i = 0; i < icons.length; i++){
            GrupBarang item = new GrupBarang();
            // The drawable resource id itself is what gets stored as the group id.
            item.setGroupId(icons[i]);
            item.setName(names[i]);
            item.setUnit(units[i]);
            items.add(item);
        }

        // The adapter receives the application context rather than this activity.
        adapter = new GrupBarangAdapter(items, getApplicationContext());
        // false keeps the items in left-to-right order rather than reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GrupBarangAct.this, LinearLayoutManager.HORIZONTAL, false);
        rvGrupBarang.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter changes never change its own size, so it can skip a full
        // relayout on them.
        rvGrupBarang.setHasFixedSize(true);
        rvGrupBarang.setAdapter(adapter);

        // Each row sends its clicks to onClick, and a row left out here would not react.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Returning true makes the inflated menu_search items appear in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Nothing is handled here, so every selection gets the default handling.
        return super.onOptionsItemSelected(item);
    }
}
