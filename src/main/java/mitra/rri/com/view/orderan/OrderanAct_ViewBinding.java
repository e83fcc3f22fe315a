/*
 * Connects OrderanAct's annotated fields to the views of its layout and routes clicks on the
 * header name, email and photo to editProfile. The constructor looks up each view by id in source,
 * casts it to the field's type and stores it on the target. The three clickable views are also
 * kept here so that unbind can detach their listeners. unbind reverses all of this and can succeed
 * only once per instance.
 */
package mitra.rri.com.view.orderan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.R;

public class OrderanAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value here marks the bindings as cleared.
   */
  private OrderanAct target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View tvNamaView;
  private View tvEmailView;
  private View profileImageView;

  @UiThread
  public OrderanAct_ViewBinding(OrderanAct target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or a view of the wrong type fails here. The
    // quoted text names the field in that error.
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
    target.activity_orderan = Utils.findRequiredView(source, R.id.activity_orderan, "field 'activity_orderan'");
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // These three views are found as plain views first and then cast. The same view feeds both a
    // field and the editProfile click handler.
    view = Utils.findRequiredView(source, R.id.tvNama, "field 'tvNama' and method 'editProfile'");
    target.tvNama = Utils.castView(view, R.id.tvNama, "field 'tvNama'", TextView.class);
    tvNamaView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls editProfile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'editProfile'");
    target.tvEmail = Utils.castView(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    tvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfile();
      }
    });
    // The id profile_image fills the field ivUserPhoto. Because the names differ, the message
    // gives the field name.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'ivUserPhoto' and method 'editProfile'");
    target.ivUserPhoto = Utils.castView(view, R.id.profile_image, "field 'ivUserPhoto'", CircleImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfile();
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides this method to call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderanAct target = this.target;
    // A second call throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object outlives its
    // layout.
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
    target.activity_orderan = null;
    target.tabs = null;
    target.viewpager = null;
    target.tvNama = null;
    target.tvEmail = null;
    target.ivUserPhoto = null;

    // Removes the click listeners, which refer to target, before the saved views are dropped.
    tvNamaView.setOnClickListener(null);
    tvNamaView = null;
    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
  }
}
