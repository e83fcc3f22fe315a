/*
 * Assigns each bound field of a JualLangsungAct from a view found by id under source, and clears
 * those fields again on unbind. Every lookup is required, so a layout without one of the ids fails
 * during binding. No click listeners are attached here; the activity registers its own in
 * onCreate. A second unbind throws instead of clearing twice.
 */
package mitra.rri.com.view.jual_langung;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class JualLangsungAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked so that unbind runs at most once.
   */
  private JualLangsungAct target;

  /**
   * Reached through ButterKnife.bind in the activity's onCreate, after setContentView, with the
   * activity's window content as source.
   */
  public JualLangsungAct_ViewBinding(JualLangsungAct target, View source) {
    this.target = target;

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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field is a plain View, so the untyped lookup is used and no cast is checked.
    target.activity_jual_langsung = Utils.findRequiredView(source, R.id.activity_jual_langsung, "field 'activity_jual_langsung'");
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field cleared first, so the exception below fires
    // on any later call.
    JualLangsungAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code that reads them after
    // unbind gets null.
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
    target.toolbar = null;
    target.activity_jual_langsung = null;
    target.tabs = null;
    target.viewpager = null;
    target.tvName = null;
  }
}
