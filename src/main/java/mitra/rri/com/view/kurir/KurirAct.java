/*
 * Shows a list of couriers in a pull-to-refresh view with a side navigation drawer. The list is
 * requested through KurirPresenter in onResume and on pull, and the KurirView callbacks stop the
 * spinner and redraw. Each call to showCouriers rebuilds the adapter over the shared couriers
 * list, then updateEmptyState swaps the list for empty-state labels when nothing is there. Tapping
 * a row or its options button either sends that courier as JSON to KurirAddAct or opens a delete
 * or password-reset confirmation. Delete goes through the presenter and reloads, while reset uses
 * a direct Rx call whose response replaces the list.
 */
package mitra.rri.com.view.kurir;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.api.BaseResponse;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.helper.ListItem;
import mitra.rri.com.helper.ErrorHelper;
import mitra.rri.com.helper.NetworkUtils;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.favorit.FavoritAct;
import mitra.rri.com.view.grup_barang.GrupBarangAct;
import mitra.rri.com.view.income.IncomeAct;
import mitra.rri.com.view.jual_langung.JualLangsungAct;
import mitra.rri.com.view.kurir.model.Kurir;
import mitra.rri.com.view.kurir.presenter.KurirItemListener;
import mitra.rri.com.view.kurir.presenter.KurirPresenter;
import mitra.rri.com.view.kurir.presenter.KurirView;
import mitra.rri.com.view.login.model.LoginResponse;
import mitra.rri.com.view.login.model.UserProfile;
import mitra.rri.com.view.notifikasi.NotifikasiAct;
import mitra.rri.com.view.orderan.OrderanAct;
import mitra.rri.com.view.pendapatan.PendapatanAct;
import mitra.rri.com.view.pengaturan.PengaturanAct;
import mitra.rri.com.view.pre_order_barang.PoBarangAct;
import mitra.rri.com.view.profile.ProfileAct;
import mitra.rri.com.view.stokbarang.StockAct;

/**
 * Acts as its own KurirView, so the presenter reports back through the overrides here, and as the
 * adapter's KurirItemListener for row and options taps; the drawer item listener handles nothing,
 * because every drawer entry is wired as a click binding instead.
 */
public class KurirAct extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, KurirItemListener,
    KurirView {

  @BindView(R.id.activity_kurir)
  View activity_kurir;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.rvKurir)
  RecyclerView rvKurir;

  @BindView(R.id.tvLabelEmpty1)
  TextView tvLabelEmpty1;

  @BindView(R.id.tvLabelEmpty2)
  TextView tvLabelEmpty2;

  @BindView(R.id.tvName)
  TextView tvName;

  @BindView(R.id.tvEmail)
  TextView tvEmail;

  @BindView(R.id.profile_image)
  CircleImageView ivUserPhoto;

  /**
   * Serves as the only progress indicator: each request turns it on, and each KurirView callback
   * in this class turns it off.
   */
  @BindView(R.id.swipeRefresh)
  SwipeRefreshLayout swipeRefresh;

  private SessionManager session;

  private KurirPresenter presenter;
  /**
   * The same list object is handed to every new KurirAdapter, so it is cleared and refilled rather
   * than replaced; positions from the adapter callbacks index into it.
   */
  private ArrayList<ListItem> couriers;
  private KurirAdapter adapter;
  private int selectedPosition;

  /**
   * The courier name is substituted into the resource's format placeholder; only Yes calls
   * resetCourierPassword, with the id captured when the dialog was built.
   */
  private void showResetPasswordDialog(String courierName, final int courierId) {
    //show dialog
    String message =
        String.format(
            AppUtils.getStringResource(KurirAct.this, R.string.label_dialog_kurir_reset_password),
            courierName);

    new com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder(KurirAct.this)
        .setTitle(getResourceString(R.string.label_dialog_kurir_delete_0))
        .setHeaderColor(R.color.o_900)
        .setDescription(message)
        .setIcon(Integer.valueOf(R.drawable.icon_dialog_delete))
        .setPositiveText(R.string.button_label_yes)
        .setNegativeText(R.string.button_label_no)
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog, DialogAction action) {
            dialog.dismiss();
            resetCourierPassword(courierId);
          }
        })
        .onNegative(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog, DialogAction action) {
            dialog.dismiss();
          }
        })
        .show();
  }

  /**
   * The menu index picks the action: 0 edits by passing the courier as JSON plus the
   * toolbar_title_4 title to KurirAddAct, 1 opens the delete confirmation and 2 the reset
   * confirmation; reordering the three strings without the branches would run the wrong action.
   */
  private void showCourierOptions(String courierName, Kurir courier) {

    int courierId = courier.getKurirId();
    String title = getResourceString(R.string.toolbar_title_4);

    CharSequence menu[] = new CharSequence[]{
      getResourceString(R.string.label_tv_choose_menu_kurir_1),
      getResourceString(R.string.label_tv_choose_menu_kurir_2),
      getResourceString(R.string.label_tv_choose_menu_kurir_3),
    };

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(courierName);
    builder.setItems(menu, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
          String json = new Gson().toJson(courier);
          Intent intent = new Intent(KurirAct.this, KurirAddAct.class);
          intent.putExtra("json", json);
          intent.putExtra("title", title);
          startActivity(intent);
        } else if (which == 1) {
          showDeleteDialog(courierName, courierId);
        } else if (which == 2) {
          showResetPasswordDialog(courierName, courierId);
        }
      }
    });
    builder.show();

  }

  /**
   * Handles errors from the reset request: logs the stack trace and toasts ErrorHelper's message;
   * it leaves the spinner alone because onResetComplete stops it.
   */
  private void showError(Throwable e) {
    e.printStackTrace();

    String cause = ErrorHelper.getErrorMessage(e);
    showToast(cause);
  }

  /**
   * Refills the shared list and builds a fresh adapter and layout manager on every call instead of
   * notifying the old adapter, then fixes the empty-state views. The argument must not be null,
   * since addAll would throw. Example: three couriers leave three items and the list visible; an
   * empty list hides it and shows both labels.
   */
  private void showCouriers(List<Kurir> couriers) {

    if (KurirAct.this.couriers == null)
      KurirAct.this.couriers = new ArrayList<>();

    KurirAct.this.couriers.clear();
    KurirAct.this.couriers.addAll(couriers);

    adapter = new KurirAdapter(KurirAct.this.couriers, getApplicationContext());
    LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    adapter.setListener(this);
    rvKurir.setLayoutManager(llm);
    rvKurir.setHasFixedSize(true);
    rvKurir.setAdapter(adapter);
    rvKurir.setNestedScrollingEnabled(false);

    updateEmptyState();
  }

  /**
   * Posts the update to the UI thread, since views may only be touched there, whatever thread the
   * subscription delivers on.
   */
  private void onApiResponse(final BaseResponse response) {
    runOnUiThread(() -> handleApiResponse(response));
  }

  /**
   * Same flow as the reset dialog, but Yes calls deleteCourier, which checks connectivity before
   * sending.
   */
  private void showDeleteDialog(String courierName, final int courierId) {
    //show dialog
    String message =
        String.format(
            AppUtils.getStringResource(this, R.string.label_dialog_kurir_delete_2), courierName);

    new com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder(this)
        .setTitle(getResourceString(R.string.label_dialog_kurir_delete_1))
        .setHeaderColor(R.color.o_900)
        .setDescription(message)
        .setIcon(Integer.valueOf(R.drawable.icon_dialog_delete))
        .setPositiveText(R.string.button_label_yes)
        .setNegativeText(R.string.button_label_no)
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog, DialogAction action) {
            dialog.dismiss();
            deleteCourier(courierId);
          }
        })
        .onNegative(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog, DialogAction action) {
            dialog.dismiss();
          }
        })
        .show();
  }

  /**
   * Expects the courier list under the response's meta, and hands it to showCouriers as a full
   * replacement.
   */
  private void handleApiResponse(BaseResponse response) {
    showCouriers(response.getMeta().getData());
  }

  /**
   * Shared drawer exit path: makes the scrim transparent, closes the drawer if open, then either
   * finishes this screen (close true, className ignored, so closeScreen can pass null) or hands
   * className to launchAndFinish.
   */
  private void navigateFromDrawer(boolean close, Class<?> className) {
    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    drawer.setScrimColor(
        ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    }
    if (close) {
      finish();
    } else {
      launchAndFinish(className);
    }
  }

  private void navigateTo(Class<?> className) {
    navigateFromDrawer(false, className);
  }

  /**
   * After a presenter action completes, the list is reloaded from the server rather than patched
   * locally. code and title are not used.
   */
  @Override

  public void showResult(int code, String title, String message) {
    swipeRefresh.setRefreshing(false);
    showToast(message);
    loadCouriers();
  }

  /**
   * statusCode is not checked; whatever list arrives replaces the one shown.
   */
  @Override
  public void showKurirList(int statusCode, List<Kurir> couriers) {
    swipeRefresh.setRefreshing(false);
    KurirAct.this.showCouriers(couriers);
  }

  /**
   * Only stops the spinner; the response is not used on this screen.
   */
  @Override

  public void showRegistered(LoginResponse response) {
    swipeRefresh.setRefreshing(false);
  }

  /**
   * Returns false, so no drawer menu item is marked selected; drawer entries are handled by the
   * bound click methods below.
   */
  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    return false;
  }

  @Override
  public void showError(String message) {
    swipeRefresh.setRefreshing(false);
    showToast(message);
  }

  /**
   * A row tap opens KurirAddAct with the courier as JSON and the toolbar_title_5 title, unlike the
   * options menu's edit entry, which uses toolbar_title_4. The cast relies on every entry being a
   * Kurir, which holds because showCouriers is the only place that fills the list.
   */
  @Override
  public void onItemClick(int position) {

    // Drops negative positions and taps that arrive before any list has loaded.
    if (position < 0) return;
    if (couriers == null) return;
    if (position > couriers.size()) return;

    Kurir clickedCourier = (Kurir) couriers.get(position);
    String json = new Gson().toJson(clickedCourier);

    Intent intent = new Intent(this, KurirAddAct.class);
    intent.putExtra("json", json);
    intent.putExtra("title", getResourceString(R.string.toolbar_title_5));
    startActivity(intent);

  }

  /**
   * Same guards as onItemClick; records the position and opens the per-courier menu titled with
   * the courier's full name.
   */
  @Override
  public void onOptionsClick(int position) {

    if (position < 0) return;
    if (couriers == null) return;
    if (position > couriers.size()) return;

    Kurir clickedCourier = (Kurir) couriers.get(position);
    selectedPosition = position;
    showCourierOptions(clickedCourier.getFullName(), clickedCourier);
  }

  /**
   * Bound to the name, email and photo views in the drawer header; this screen stays beneath the
   * profile screen, so onResume refreshes the header on return.
   */
  @OnClick
  public void editProfile() {
    launchKeepingParent(ProfileAct.class);
  }

  /**
   * Targets this same screen class, so the current instance is replaced through navigateTo.
   */
  @OnClick
  public void menuDriver() {
    navigateTo(KurirAct.class);
  }

  @OnClick
  public void menuFaq() {
    navigateTo(FaqAct.class);
  }

  @OnClick
  public void menuFavourite() {
    navigateTo(FavoritAct.class);
  }

  @OnClick
  public void menuGroup() {
    navigateTo(GrupBarangAct.class);
  }

  /**
   * Home finishes this screen instead of launching one, returning to whatever is beneath it.
   */
  @OnClick
  public void menuHome() {
    closeScreen();
  }

  @OnClick
  public void menuPendapatan() {
    navigateTo(PendapatanAct.class);
  }

  @OnClick
  public void menuIncome() {
    navigateTo(IncomeAct.class);
  }

  @OnClick
  public void menuNotifikasi() {
    navigateTo(NotifikasiAct.class);
  }

  @OnClick
  public void menuOrder() {
    navigateTo(OrderanAct.class);
  }

  @OnClick
  public void menuPO() {
    navigateTo(PoBarangAct.class);
  }

  @OnClick
  public void menuSell() {
    navigateTo(JualLangsungAct.class);
  }

  @OnClick
  public void menuSetting() {
    navigateTo(PengaturanAct.class);
  }

  @OnClick
  public void menuStock() {
    navigateTo(StockAct.class);
  }

  /**
   * Needs toolbar bound and set as the action bar first; syncState makes the toggle icon match the
   * drawer's current open or closed state.
   */
  public void setUpDrawer() {
    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    ActionBarDrawerToggle toggle =
        new ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close);
    NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
    drawer.addDrawerListener(toggle);
    toggle.syncState();
    navigationView.setNavigationItemSelectedListener(this);
  }

  @Override
  public void hideProgress() {
    swipeRefresh.setRefreshing(false);
  }

  /**
   * Order matters. The layout comes before binding, and binding comes before initPresenter and
   * setUpDrawer, which use swipeRefresh and toolbar. initPresenter creates the presenter that
   * onResume needs. Data is loaded in onResume, not here.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main_kurir);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    initPresenter();
    setUpDrawer();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_add, menu);
    return true;
  }

  /**
   * The add item opens KurirAddAct with no json or title extras, which is what separates adding
   * from editing; the event still falls through to super.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.add) {
      launchKeepingParent(KurirAddAct.class);
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Reloads on every return to the screen, so changes made in KurirAddAct or the profile screen
   * appear without a manual pull.
   */
  @Override
  protected void onResume() {
    super.onResume();
    loadCouriers();
    showProfileHeader();
  }

  /**
   * Also wires pull-to-refresh, which is why it must run after binding: swipeRefresh is a bound
   * view.
   */
  private void initPresenter() {
    session = new SessionManager(this);
    presenter = new KurirPresenter(this);
    swipeRefresh.setOnRefreshListener(() -> refreshAll());
  }

  /**
   * Reads the cached profile from Singleton and stops silently when there is none or it has no
   * data, leaving the header as laid out. Glide shows the default avatar while the image loads.
   */
  private void showProfileHeader() {

    LoginResponse profileResponse = Singleton.getInstance().getProfile();
    if (profileResponse == null) return;
    if (profileResponse.getData() == null) return;

    UserProfile userProfile = profileResponse.getData();
    String fullName = userProfile.getName();
    tvName.setText(fullName);
    tvEmail.setText(userProfile.getEmail());

    com.bumptech.glide.Glide.with(this)
        .load(userProfile.getImage())
        .placeholder(R.drawable.icon_user_profile_default_white)
        .dontAnimate()
        .into(ivUserPhoto);

  }

  /**
   * Exactly one side is visible at a time, either the list or both empty labels; a null list
   * counts as empty.
   */
  private void updateEmptyState() {

    if (couriers == null || couriers.isEmpty()) {

      rvKurir.setVisibility(View.GONE);
      tvLabelEmpty1.setVisibility(View.VISIBLE);
      tvLabelEmpty2.setVisibility(View.VISIBLE);

    } else {

      rvKurir.setVisibility(View.VISIBLE);
      tvLabelEmpty1.setVisibility(View.GONE);
      tvLabelEmpty2.setVisibility(View.GONE);

    }
  }

  /**
   * Offline, only a toast appears and the spinner never starts; online, the spinner stays on until
   * a KurirView callback clears it, and showResult then reloads the whole list.
   */
  private void deleteCourier(int id) {

    if (NetworkUtils.isOnline(this)) {

      swipeRefresh.setRefreshing(true);
      presenter.deleteKurir(id);

    } else {
      showToast(getResourceString(R.string.label_tv_not_internet_message));
    }
  }

  /**
   * Same offline rule as deleteCourier; the spinner started here is stopped by whichever KurirView
   * callback runs next.
   */
  private void loadCouriers() {
    if (NetworkUtils.isOnline(this)) {
      swipeRefresh.setRefreshing(true);
      presenter.loadKurir();
    } else {
      showToast(getResourceString(R.string.label_tv_not_internet_message));
    }
  }

  private void closeScreen() {
    navigateFromDrawer(true, null);
  }

  /**
   * Runs when the reset request ends, on success or error, and moves the spinner change onto the
   * UI thread.
   */
  private void onResetComplete() {
    runOnUiThread(() -> stopRefreshing());
  }

  private void stopRefreshing() {
    swipeRefresh.setRefreshing(false);
  }

  /**
   * Pull-to-refresh reloads the drawer header as well as the list.
   */
  private void refreshAll() {
    showProfileHeader();
    loadCouriers();
  }

  /**
   * Unlike deleteCourier, this has no connectivity check. The request goes through
   * KurirPresenter.requestPasswordReset with the stored token and the id as a string, so 42 is sent
   * as "42". The response replaces the list via onApiResponse.
   */
  private void resetCourierPassword(int courierId) {

    swipeRefresh.setRefreshing(true);

    SessionManager sessionManager = new SessionManager(this);
    String authenticationToken = sessionManager.getToken();

    // doOnTerminate sits before the error transformer, so the spinner clears however the request
    // ends; success goes to onApiResponse and errors go to the Throwable overload of showError,
    // not the KurirView one.
    KurirPresenter.requestPasswordReset(authenticationToken, courierId + "")
        .doOnTerminate(() -> onResetComplete())
        .compose(RxErrorHandler.errorTransformer())
        .subscribe(response -> onApiResponse(response), e -> showError(e));
  }

}
