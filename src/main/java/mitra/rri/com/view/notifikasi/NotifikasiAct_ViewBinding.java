/*
 * Connects NotifikasiAct's view fields to the inflated layout and later undoes that link. The
 * constructor looks up each view by id in source and casts it to the field's type. A missing view
 * or a wrong type throws an exception whose text names the field. The name, email and photo views
 * also get click listeners that call editProfile on the activity. unbind clears every field and
 * those listeners, and works only once per instance.
 */
package mitra.rri.com.view.notifikasi;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.R;

public class NotifikasiAct_ViewBinding implements Unbinder {
  private NotifikasiAct target;

  /**
   * The three clickable header views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View nameView;
  private View emailView;
  private View photoView;

  /**
   * source must already hold the inflated layout, because every lookup is required and fails if
   * its id is missing.
   */
  public NotifikasiAct_ViewBinding(NotifikasiAct target, View source) {
    this.target = target;

    View view;
    target.linBeranda = Utils.findRequiredViewAsType(source, R.id.linBeranda, "field 'linBeranda'", LinearLayout.class);
    target.linNotifikasi = Utils.findRequiredViewAsType(source, R.id.linNotifikasi, "field 'linNotifikasi'", LinearLayout.class);
    target.linOrderan = Utils.findRequiredViewAsType(source, R.id.linOrderan, "field 'linOrderan'", LinearLayout.class);
    target.linPoKategori = Utils.findRequiredViewAsType(source, R.id.linPoKategori, "field 'linPoKategori'", LinearLayout.class);
    target.linJualLangsung = Utils.findRequiredViewAsType(source, R.id.linJualLangsung, "field 'linJualLangsung'", LinearLayout.class);
    target.linStokBarang = Utils.findRequiredViewAsType(source, R.id.linStokBarang, "field 'linStokBarang'", LinearLayout.class);
    target.linGrupBarang = Utils.findRequiredViewAsType(source, R.id.linGrupBarang, "field 'linGrupBarang'", LinearLayout.class);
    target.linPendapatan = Utils.findRequiredViewAsType(source, R.id.linPendapatan, "field 'linPendapatan'", LinearLayout.class);
    target.linKurir = Utils.findRequiredViewAsType(source, R.id.linKurir, "field 'linKurir'", LinearLayout.class);
    target.linFavorit = Utils.findRequiredViewAsType(source, R.id.linFavorit, "field 'linFavorit'", LinearLayout.class);
    target.linFaq = Utils.findRequiredViewAsType(source, R.id.linFaq, "field 'linFaq'", LinearLayout.class);
    target.linPengaturan = Utils.findRequiredViewAsType(source, R.id.linPengaturan, "field 'linPengaturan'", LinearLayout.class);
    target.linIncome = Utils.findRequiredViewAsType(source, R.id.linIncome, "field 'linIncome'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activity_notifikasi = Utils.findRequiredView(source, R.id.activity_notifikasi, "field 'activity_notifikasi'");
    target.rvNotifikasi = Utils.findRequiredViewAsType(source, R.id.rvNotifikasi, "field 'rvNotifikasi'", RecyclerView.class);
    target.tvLabelEmpty = Utils.findRequiredViewAsType(source, R.id.tvLabelEmpty, "field 'tvLabelEmpty'", TextView.class);
    // The view is found once as a plain View, so the same reference can take the click listener
    // and also be cast for the tvNama field.
    view = Utils.findRequiredView(source, R.id.tvNama, "field 'tvNama' and method 'editProfile'");
    target.tvNama = Utils.castView(view, R.id.tvNama, "field 'tvNama'", TextView.class);
    nameView = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a fast double tap on the name
    // calls editProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'editProfile'");
    target.tvEmail = Utils.castView(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    // The layout id is profile_image while the field is ivUserPhoto; error texts use the field
    // name.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'ivUserPhoto' and method 'editProfile'");
    target.ivUserPhoto = Utils.castView(view, R.id.profile_image, "field 'ivUserPhoto'", CircleImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotifikasiAct target = this.target;
    // target is cleared on the first call, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBeranda = null;
    target.linNotifikasi = null;
    target.linOrderan = null;
    target.linPoKategori = null;
    target.linJualLangsung = null;
    target.linStokBarang = null;
    target.linGrupBarang = null;
    target.linPendapatan = null;
    target.linKurir = null;
    target.linFavorit = null;
    target.linFaq = null;
    target.linPengaturan = null;
    target.linIncome = null;
    target.toolbar = null;
    target.activity_notifikasi = null;
    target.rvNotifikasi = null;
    target.tvLabelEmpty = null;
    target.tvNama = null;
    target.tvEmail = null;
    target.ivUserPhoto = null;
    target.swipeRefresh = null;

    // The anonymous listeners hold the activity, so they are removed to stop the views from
    // keeping it reachable.
    nameView.setOnClickListener(null);
    nameView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    photoView.setOnClickListener(null);
    photoView = null;
  }
}
