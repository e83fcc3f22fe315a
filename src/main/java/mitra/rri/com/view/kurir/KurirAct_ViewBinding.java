/*
 * Connects KurirAct to its layout: the constructor looks up each required view in source, assigns
 * the activity's fields and attaches click listeners that forward to the activity's methods,
 * keeping every clicked view so unbind can detach it. The name, email and photo views all lead to
 * editProfile, and each drawer row calls one menu method. unbind may run only once, and afterwards
 * the activity's view fields are null.
 */
package mitra.rri.com.view.kurir;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.R;

public class KurirAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, which uses null to detect a second call.
   */
  private KurirAct target;
  /**
   * These view references exist only so unbind can remove the listeners attached here; the
   * activity keeps no field for the drawer rows.
   */
  private View viewTvName;
  private View viewTvEmail;
  private View viewProfileImage;
  private View viewLinBeranda;
  private View viewLinNotifikasi;
  private View viewLinOrderan;
  private View viewLinIncome;
  private View viewLinPoKategori;
  private View viewLinJualLangsung;
  private View viewLinStokBarang;
  private View viewLinGrupBarang;
  private View viewLinPendapatan;
  private View viewLinKurir;
  private View viewLinFavorit;
  private View viewLinFaq;
  private View viewLinPengaturan;

  /**
   * findRequiredView and castView throw when the id is missing from source or the view has the
   * wrong type, naming the quoted description in the message, so layout ids and field types must
   * match.
   */
  public KurirAct_ViewBinding(final KurirAct target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // activity_kurir is a plain View field, so no type check is needed.
    target.activity_kurir = Utils.findRequiredView(source, R.id.activity_kurir, "field 'activity_kurir'");
    target.rvKurir = Utils.findRequiredViewAsType(source, R.id.rvKurir, "field 'rvKurir'", RecyclerView.class);
    target.tvLabelEmpty1 =
        Utils.findRequiredViewAsType(source, R.id.tvLabelEmpty1, "field 'tvLabelEmpty1'", TextView.class);
    target.tvLabelEmpty2 =
        Utils.findRequiredViewAsType(source, R.id.tvLabelEmpty2, "field 'tvLabelEmpty2'", TextView.class);
    // Each header view both fills a field and takes a click, so it is found once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'editProfile'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    viewTvName = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap opens the profile once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.editProfile();
          }
        });
    view = Utils.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'editProfile'");
    target.tvEmail = Utils.castView(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    viewTvEmail = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.editProfile();
          }
        });
    // The profile_image id fills the ivUserPhoto field; the description names the field, not the
    // id, so error messages mention ivUserPhoto.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'ivUserPhoto' and method 'editProfile'");
    target.ivUserPhoto = Utils.castView(view, R.id.profile_image, "field 'ivUserPhoto'", CircleImageView.class);
    viewProfileImage = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.editProfile();
          }
        });
    // Must be set by the time ButterKnife.bind returns, because KurirAct's initPresenter attaches
    // the refresh listener right after.
    target.swipeRefresh =
        Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // Drawer rows fill no field on the activity; only the listener is bound. This one calls
    // menuHome, which closes the screen instead of opening another.
    view = Utils.findRequiredView(source, R.id.linBeranda, "method 'menuHome'");
    viewLinBeranda = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.menuHome();
          }
        });
    view = Utils.findRequiredView(source, R.id.linNotifikasi, "method 'menuNotifikasi'");
    viewLinNotifikasi = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.menuNotifikasi();
          }
        });
    view = Utils.findRequiredView(source, R.id.linOrderan, "method 'menuOrder'");
    viewLinOrderan = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.menuOrder();
          }
        });
    view = Utils.findRequiredView(source, R.id.linIncome, "method 'menuIncome'");
    viewLinIncome = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.menuIncome();
          }
        });
    // Row ids and method names differ here (linPoKategori to menuPO, linJualLangsung to menuSell),
    // so both sides must be checked when renaming.
    view = Utils.findRequiredView(source, R.id.linPoKategori, "method 'menuPO'");
    viewLinPoKategori = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.menuPO();
          }
        });
    view = Utils.findRequiredView(source, R.id.linJualLangsung, "method 'menuSell'");
    viewLinJualLangsung = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.menuSell();
          }
        });
    view = Utils.findRequiredView(source, R.id.linStokBarang, "method 'menuStock'");
    viewLinStokBarang = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.menuStock();
          }
        });
    view = Utils.findRequiredView(source, R.id.linGrupBarang, "method 'menuGroup'");
    viewLinGrupBarang = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.menuGroup();
          }
        });
    view = Utils.findRequiredView(source, R.id.linPendapatan, "method 'menuPendapatan'");
    viewLinPendapatan = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.menuPendapatan();
          }
        });
    // The courier row maps to menuDriver, which reopens this same screen.
    view = Utils.findRequiredView(source, R.id.linKurir, "method 'menuDriver'");
    viewLinKurir = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.menuDriver();
          }
        });
    view = Utils.findRequiredView(source, R.id.linFavorit, "method 'menuFavourite'");
    viewLinFavorit = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.menuFavourite();
          }
        });
    view = Utils.findRequiredView(source, R.id.linFaq, "method 'menuFaq'");
    viewLinFaq = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.menuFaq();
          }
        });
    view = Utils.findRequiredView(source, R.id.linPengaturan, "method 'menuSetting'");
    viewLinPengaturan = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.menuSetting();
          }
        });
  }

  /**
   * Copying target into a local and clearing the field first makes a second call fail with the
   * exception below.
   */
  @Override
  public void unbind() {
    KurirAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields, so any KurirAct code that runs after unbind must not
    // touch them.
    target.toolbar = null;
    target.activity_kurir = null;
    target.rvKurir = null;
    target.tvLabelEmpty1 = null;
    target.tvLabelEmpty2 = null;
    target.tvName = null;
    target.tvEmail = null;
    target.ivUserPhoto = null;
    target.swipeRefresh = null;

    // Removing each listener drops its hold on the activity before the view reference itself is
    // released.
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvEmail.setOnClickListener(null);
    viewTvEmail = null;
    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
    viewLinBeranda.setOnClickListener(null);
    viewLinBeranda = null;
    viewLinNotifikasi.setOnClickListener(null);
    viewLinNotifikasi = null;
    viewLinOrderan.setOnClickListener(null);
    viewLinOrderan = null;
    viewLinIncome.setOnClickListener(null);
    viewLinIncome = null;
    viewLinPoKategori.setOnClickListener(null);
    viewLinPoKategori = null;
    viewLinJualLangsung.setOnClickListener(null);
    viewLinJualLangsung = null;
    viewLinStokBarang.setOnClickListener(null);
    viewLinStokBarang = null;
    viewLinGrupBarang.setOnClickListener(null);
    viewLinGrupBarang = null;
    viewLinPendapatan.setOnClickListener(null);
    viewLinPendapatan = null;
    viewLinKurir.setOnClickListener(null);
    viewLinKurir = null;
    viewLinFavorit.setOnClickListener(null);
    viewLinFavorit = null;
    viewLinFaq.setOnClickListener(null);
    viewLinFaq = null;
    viewLinPengaturan.setOnClickListener(null);
    viewLinPengaturan = null;
  }
}
