/*
 * Screen that lists FAQ entries, with a side drawer for moving between screens and a profile
 * header. onCreate binds views, then creates the session and listeners, the adapter, then starts
 * the fetch and fills the header. loadFaqs fetches with the session token; each response goes
 * through postResponse onto the main thread, then to handleResponse, which fills the shared faqs
 * list or shows the empty label. The session must exist before loadFaqs runs and faqAdapter before
 * a response arrives. Tapping a row opens FaqDetailAct with that entry's title and description;
 * pull-to-refresh reloads both header and list.
 */
package mitra.rri.com.view.faq;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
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
import mitra.rri.com.view.faq.request.FaqRepository;
import mitra.rri.com.view.favorit.FavoritAct;
import mitra.rri.com.view.grup_barang.GrupBarangAct;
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
import mitra.rri.com.view.stokbarang.StockAct;

public class FaqAct extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, FaqAdapter.OnItemClickListener{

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
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.profile_image)
    CircleImageView ivUserPhoto;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_faq)
    View activity_faq;

    @BindView(R.id.rvFaq)
    RecyclerView rvFaq;
    @BindView(R.id.tvLabelEmpty)
    TextView tvLabelEmpty;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.lin)
    LinearLayout lin;

    /**
     * Created in setupRecyclerView; showFaqs calls notifyDataSetChanged on it, so it must be set
     * before any successful response is handled.
     */
    FaqAdapter faqAdapter;
    /**
     * The list instance given to FaqAdapter; showFaqs refills it in place, and onItemClick reads
     * entries from it by position.
     */
    ArrayList<FaqItem> faqs = new ArrayList<>();
    SessionManager session;

    /**
     * Every row first closes the drawer if it is open. Rows that break out of the switch then
     * reach finish(), so the new screen replaces this one. linFaq returns without opening
     * anything, since this is that screen. linIncome starts IncomeAct but returns, keeping this
     * screen open beneath it. linBeranda opens nothing and just finishes. Unknown ids return with
     * no effect.
     */
    private void handleDrawerClick(View v) {
        DrawerLayout customerDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The scrim is set to transparent on every click, before the row is handled.
        customerDrawerLayout.setScrimColor(ContextCompat.getColor(getApplicationContext(),
                android.R.color.transparent));
        Intent i = null;
        switch(v.getId()) {
            case R.id.linBeranda:
                if (customerDrawerLayout.isDrawerOpen(Gravity.START)) {
                    customerDrawerLayout.closeDrawer(Gravity.START);
                }
                break;
            case R.id.linNotifikasi:
                if (customerDrawerLayout.isDrawerOpen(Gravity.START)) {
                    customerDrawerLayout.closeDrawer(Gravity.START);
                }
                i = new Intent(this, NotifikasiAct.class);
                startActivity(i);
                break;
            case R.id.linOrderan:
                if (customerDrawerLayout.isDrawerOpen(Gravity.START)) {
                    customerDrawerLayout.closeDrawer(Gravity.START);
                }
                i = new Intent(this, OrderanAct.class);
                startActivity(i);
                break;
            case R.id.linPoKategori:
                if (customerDrawerLayout.isDrawerOpen(Gravity.START)) {
                    customerDrawerLayout.closeDrawer(Gravity.START);
                }
                i = new Intent(this, PoBarangAct.class);
                startActivity(i);
                break;
            case R.id.linJualLangsung:
                if (customerDrawerLayout.isDrawerOpen(Gravity.START)) {
                    customerDrawerLayout.closeDrawer(Gravity.START);
                }
                i = new Intent(this, JualLangsungAct.class);
                startActivity(i);
                break;
            case R.id.linStokBarang:
                if (customerDrawerLayout.isDrawerOpen(Gravity.START)) {
                    customerDrawerLayout.closeDrawer(Gravity.START);
                }
                i = new Intent(this, StockAct.class);
                startActivity(i);
                break;
            case R.id.linGrupBarang:
                if (customerDrawerLayout.isDrawerOpen(Gravity.START)) {
                    customerDrawerLayout.closeDrawer(Gravity.START);
                }
                i = new Intent(this, GrupBarangAct.class);
                startActivity(i);
                break;
            case R.id.linPendapatan:
                if (customerDrawerLayout.isDrawerOpen(Gravity.START)) {
                    customerDrawerLayout.closeDrawer(Gravity.START);
                }
                i = new Intent(this, PendapatanAct.class);
                startActivity(i);
                break;
            case R.id.linKurir:
                if (customerDrawerLayout.isDrawerOpen(Gravity.START)) {
                    customerDrawerLayout.closeDrawer(Gravity.START);
                }
                i = new Intent(this, KurirAct.class);
                startActivity(i);
                break;
            case R.id.linFavorit:
                if (customerDrawerLayout.isDrawerOpen(Gravity.START)) {
                    customerDrawerLayout.closeDrawer(Gravity.START);
                }
                i = new Intent(this, FavoritAct.class);
                startActivity(i);
                break;
            case R.id.linFaq:
                if (customerDrawerLayout.isDrawerOpen(Gravity.START)) {
                    customerDrawerLayout.closeDrawer(Gravity.START);
                }
                // Returning here skips finish(), so tapping the current screen's own row only
                // closes the drawer.
                return;
            case R.id.linPengaturan:
                if (customerDrawerLayout.isDrawerOpen(Gravity.START)) {
                    customerDrawerLayout.closeDrawer(Gravity.START);
                }
                i = new Intent(this, PengaturanAct.class);
                startActivity(i);
                break;
            case R.id.linIncome:
                if (customerDrawerLayout.isDrawerOpen(Gravity.START)) {
                    customerDrawerLayout.closeDrawer(Gravity.START);
                }
                i = new Intent(this, IncomeAct.class);
                startActivity(i);
                // Unlike the rows that break, this returns before finish(), so FaqAct stays on the
                // back stack under IncomeAct.
                return;
            default:
                return;
        }
        // Reached only by the cases that break, which finishes this screen after the new one is
        // started.
        finish();
    }

    /**
     * Used for fetch failures. It prints the trace, toasts the message from ErrorHelper and shows
     * the empty label, leaving any rows already in faqs in place.
     */
    private void onError(Throwable e) {
        e.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(e));
        showEmptyLabel();
    }

    /**
     * An empty list only shows the empty label, and faqs and the adapter keep their earlier rows.
     * A non-empty list replaces the whole content, so three items from the server give exactly
     * three rows.
     */
    private void showFaqs(List<FaqItem> faqItems) {
        if (faqItems.size() == 0) {
            showEmptyLabel();
        } else {
            faqs.clear();
            faqs.addAll(faqItems);
            faqAdapter.notifyDataSetChanged();
            tvLabelEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * View changes in handleResponse go through runOnUiThread, which runs the work at once when
     * already on the main thread and otherwise posts it there.
     */
    private void postResponse(ListResponse<FaqItem> response) {
        FaqAct.this.runOnUiThread(
                () -> FaqAct.this.handleResponse(response)
        );
    }

    /**
     * A null response is dropped without touching the views. Meta code 200 shows the data; any
     * other code shows the empty label and toasts the server's message. Both branches need
     * getMeta() to be non-null.
     */
    private void handleResponse(ListResponse<FaqItem> response) {
        if (response == null)
            return;
        if (response.getMeta().getCode() == 200) {
            showFaqs(response.getData());
        } else {
            showEmptyLabel();
            showToast(response.getMeta().getMessage());
        }
    }

    /**
     * Creates the session and wires the drawer-row and pull-to-refresh listeners. Must run before
     * loadFaqs, which reads the token from session.
     */
    private void setUpListeners() {
        session = new SessionManager(this);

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

        swipeRefresh.setOnRefreshListener(this::refresh);
    }

    /**
     * Reads the login data held by Singleton. If the response or its data is missing, the header
     * keeps whatever it already showed.
     */
    private void showProfileHeader() {
        // show data login
        LoginResponse loginResponse = Singleton.getInstance().getProfile();
        if (loginResponse == null)
            return;
        if (loginResponse.getData() == null)
            return;
        UserProfile profile = loginResponse.getData();
        String name = profile.getName();

        tvName.setText(name);
        tvEmail.setText(profile.getEmail());

        Glide.with(this)
                .load(profile.getImage())
                .placeholder(R.drawable.icon_user_profile_default_white)
                .dontAnimate()
                .into(ivUserPhoto);

        Glide.with(this)
                .load(profile.getImage())   //load profile picture
                .placeholder(R.drawable.icon_user_profile_default_white)
                .dontAnimate()
                .into(ivUserPhoto);

        // A courier flag of exactly 1 hides the stock, pre-order, courier and income rows. Any
        // other value, such as 0, shows them, so this runs on every refresh to follow the current
        // profile.
        int isGone = profile.getIsCourier() == 1 ? View.GONE : View.VISIBLE;
        linStokBarang.setVisibility(isGone);
        linPoKategori.setVisibility(isGone);
        linKurir.setVisibility(isGone);
        linIncome.setVisibility(isGone);
    }

    /**
     * Turns the spinner on. stopRefreshOnUi goes into the request chain to turn it off again.
     * Needs session, set in setUpListeners.
     */
    private void loadFaqs() {
        // The spinner goes on before the request. doOnTerminate fires on both completion and error
        // and posts stopRefreshing to the main thread, so the spinner is turned off either way.
        swipeRefresh.setRefreshing(true);
        FaqRepository.fetchFaq(session.getToken())
                .doOnTerminate(this::stopRefreshOnUi)
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(response -> postResponse(response),
                        e -> onError(e));
    }

    /**
     * Only the label changes; rows already in the adapter stay visible under it.
     */
    private void showEmptyLabel() {
        tvLabelEmpty.setVisibility(View.VISIBLE);
        tvLabelEmpty.setText(getResources().getString(R.string.label_tv_empty_data_faq));
    }

    /**
     * The adapter is built over the shared faqs list. The list is vertical and not reversed, with
     * nested scrolling off, and this activity receives row taps through onItemClick.
     */
    private void setupRecyclerView() {
        faqAdapter = new FaqAdapter(faqs, getApplicationContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        rvFaq.setLayoutManager(mLayoutManager);
        rvFaq.setHasFixedSize(true);
        rvFaq.setAdapter(faqAdapter);
        rvFaq.setNestedScrollingEnabled(false);

        faqAdapter.setOnItemClickListener(this);
    }

    /**
     * Called from doOnTerminate, which may run off the main thread, so the spinner change is
     * posted to it.
     */
    private void stopRefreshOnUi() {
        FaqAct.this.runOnUiThread(
                this::stopRefreshing
        );
    }

    private void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Pull-to-refresh handler, wired in setUpListeners; it re-reads the profile header and then
     * fetches the list again.
     */
    private void refresh() {
        showProfileHeader();
        loadFaqs();
    }

    /**
     * The position indexes faqs directly. The extra keys must match the ones FaqDetailAct reads:
     * "FAQ_TITLE" and "FAQ_DESC".
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent i = new Intent(this, FaqDetailAct.class);
        i.putExtra("FAQ_TITLE", faqs.get(position).getTitle());
        i.putExtra("FAQ_DESC", faqs.get(position).getDescription());
        startActivity(i);
    }

    /**
     * Menu items of the NavigationView are not handled here. Returning false means none is shown
     * as selected; drawer navigation goes through the row click listeners instead.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    /**
     * The toggle ties the drawer to the toolbar's menu icon, and syncState makes the icon match
     * the drawer's current open or closed state.
     */
    public void setUpDrawer() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * All drawer rows registered in setUpListeners share this single handler.
     */
    @Override
    public void onClick(View v) {
        handleDrawerClick(v);
    }

    /**
     * The order matters: views must be bound before any listener or adapter touches them.
     * setUpListeners creates the session that loadFaqs reads, and setupRecyclerView creates the
     * adapter that a response fills. The header is filled after the fetch has started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_faq);
        ButterKnife.bind(this);

        getComponent().inject(this);

        setSupportActionBar(toolbar);

        setUpDrawer();

        // inisialisasi view
        setUpListeners();
        setupRecyclerView();
        loadFaqs();
        showProfileHeader();
    }
}
