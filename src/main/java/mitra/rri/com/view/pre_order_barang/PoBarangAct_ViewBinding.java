/*
 * Looks up the drawer rows, toolbar, root view, tabs, pager and drawer header views of a
 * PoBarangAct inside a root view and stores them in its fields; unbind sets the same fields back
 * to null. Each lookup throws when its id is missing or the view has another type, so the layout
 * must contain every listed id. unbind may run once; after that the cleared target makes it throw.
 */
package mitra.rri.com.view.pre_order_barang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.R;

public class PoBarangAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its null state is what makes a repeat call fail.
   */
  private PoBarangAct target;

  /**
   * Must run on the main thread, as the annotation states, since it reads views.
   */
  @UiThread
  public PoBarangAct_ViewBinding(PoBarangAct target, View source) {
    this.target = target;

    // The quoted text only labels the field in the error message when the lookup fails.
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
    // Looked up as a plain View, so no type check applies to this one.
    target.activity_po_barang = Utils.findRequiredView(source, R.id.activity_po_barang, "field 'activity_po_barang'");
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvNama = Utils.findRequiredViewAsType(source, R.id.tvNama, "field 'tvNama'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    // The field name differs from the id here: R.id.profile_image fills ivUserPhoto.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'ivUserPhoto'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoBarangAct target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so the check above catches any second call.
    this.target = null;

    // Setting the fields to null drops the activity's references to the views once bindings are
    // released.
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
    target.activity_po_barang = null;
    target.tabs = null;
    target.viewpager = null;
    target.tvNama = null;
    target.tvEmail = null;
    target.ivUserPhoto = null;
  }
}
