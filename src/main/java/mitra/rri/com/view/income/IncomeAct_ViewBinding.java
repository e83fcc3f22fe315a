/*
 * Connects an IncomeAct's view fields to views found by id under a source view, and routes clicks
 * on six of them to the activity's handlers. The constructor resolves every view through
 * ButterKnife's required lookups, so a missing id or a view of the wrong class fails at binding
 * time rather than later as a null field. Views that get a listener are also kept in private
 * fields, because unbind clears the activity's fields first and still needs those views to detach
 * their listeners. A binding is meant to be unbound once; a second unbind throws.
 */
package mitra.rri.com.view.income;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.R;

public class IncomeAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private IncomeAct target;

  /**
   * The six private view fields below exist only so unbind can remove click listeners after the
   * matching activity fields have been cleared.
   */
  private View viewProfileImage;

  private View viewTvStart;

  private View viewBtnProcessIncome;

  private View viewTvFinish;

  private View viewTvNama;

  private View viewTvEmail;

  /**
   * source is the root the ids are searched under; each quoted description only feeds the error
   * message raised when a view is missing or has the wrong type.
   */
  public IncomeAct_ViewBinding(final IncomeAct target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // Clickable views are fetched untyped first and then cast, so the same View can be kept for
    // its listener and also assigned to the typed field; the description names both the field and
    // the handler.
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onClickStart'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    // The debouncing listener forwards the click to doClick and drops rapid repeat clicks; the
    // anonymous class holds a reference to target until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStart(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onClickFinish'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFinish(v);
      }
    });
    target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rvIncome, "field 'rvIncome'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvLabelEmpty = Utils.findRequiredViewAsType(source, R.id.tvLabelEmpty, "field 'tvLabelEmpty'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rlTotal, "field 'rlTotal'", RelativeLayout.class);
    // The profile image, the name and the email all call editProfile with no argument, so tapping
    // any of the three does the same thing.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'editProfile'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    viewProfileImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNama, "field 'tvNama' and method 'editProfile'");
    target.tvNama = Utils.castView(view, R.id.tvNama, "field 'tvNama'", TextView.class);
    viewTvNama = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'editProfile'");
    target.tvEmail = Utils.castView(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    viewTvEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfile();
      }
    });
    // The drawer entries are bound as fields only; no listener is attached here, so any click
    // handling for them has to be set up by the activity itself.
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.linBeranda = Utils.findRequiredViewAsType(source, R.id.linBeranda, "field 'linBeranda'", LinearLayout.class);
    target.linNotifikasi = Utils.findRequiredViewAsType(source, R.id.linNotifikasi, "field 'linNotifikasi'", LinearLayout.class);
    target.linOrderan = Utils.findRequiredViewAsType(source, R.id.linOrderan, "field 'linOrderan'", LinearLayout.class);
    target.linIncome = Utils.findRequiredViewAsType(source, R.id.linIncome, "field 'linIncome'", LinearLayout.class);
    target.linPoKategori = Utils.findRequiredViewAsType(source, R.id.linPoKategori, "field 'linPoKategori'", LinearLayout.class);
    target.linJualLangsung = Utils.findRequiredViewAsType(source, R.id.linJualLangsung, "field 'linJualLangsung'", LinearLayout.class);
    target.linStokBarang = Utils.findRequiredViewAsType(source, R.id.linStokBarang, "field 'linStokBarang'", LinearLayout.class);
    target.linGrupBarang = Utils.findRequiredViewAsType(source, R.id.linGrupBarang, "field 'linGrupBarang'", LinearLayout.class);
    target.linPendapatan = Utils.findRequiredViewAsType(source, R.id.linPendapatan, "field 'linPendapatan'", LinearLayout.class);
    target.linKurir = Utils.findRequiredViewAsType(source, R.id.linKurir, "field 'linKurir'", LinearLayout.class);
    target.linFavorit = Utils.findRequiredViewAsType(source, R.id.linFavorit, "field 'linFavorit'", LinearLayout.class);
    target.linFaq = Utils.findRequiredViewAsType(source, R.id.linFaq, "field 'linFaq'", LinearLayout.class);
    target.linPengaturan = Utils.findRequiredViewAsType(source, R.id.linPengaturan, "field 'linPengaturan'", LinearLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Bound after the drawer views but handled like the other clickable views: its View is kept
    // for unbind, and the click is passed on together with the view.
    view = Utils.findRequiredView(source, R.id.btnProcessIncome, "field 'btnProcessIncome' and method 'onClickProcessIncome'");
    target.btnProcessIncome = Utils.castView(view, R.id.btnProcessIncome, "field 'btnProcessIncome'", Button.class);
    viewBtnProcessIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProcessIncome(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before anything else, so any later call hits
    // the exception below.
    IncomeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views; any access to these fields
    // after unbind sees null.
    target.toolbar = null;
    target.appBar = null;
    target.tvStart = null;
    target.tvFinish = null;
    target.rvIncome = null;
    target.swipeRefresh = null;
    target.tvLabelEmpty = null;
    target.tvTotal = null;
    target.rlTotal = null;
    target.profileImage = null;
    target.tvNama = null;
    target.tvEmail = null;
    target.lin = null;
    target.linBeranda = null;
    target.linNotifikasi = null;
    target.linOrderan = null;
    target.linIncome = null;
    target.linPoKategori = null;
    target.linJualLangsung = null;
    target.linStokBarang = null;
    target.linGrupBarang = null;
    target.linPendapatan = null;
    target.linKurir = null;
    target.linFavorit = null;
    target.linFaq = null;
    target.linPengaturan = null;
    target.navView = null;
    target.drawerLayout = null;
    target.btnProcessIncome = null;

    // Listeners are removed through the saved references, since the activity fields were nulled
    // above; this drops each anonymous listener and its hold on the activity.
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
    viewTvNama.setOnClickListener(null);
    viewTvNama = null;
    viewTvEmail.setOnClickListener(null);
    viewTvEmail = null;
    viewBtnProcessIncome.setOnClickListener(null);
    viewBtnProcessIncome = null;
  }
}
