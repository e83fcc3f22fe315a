/*
 * Looks up the toolbar, back icon, app bar, banner, product list, total-bar views, progress bar
 * and title of a PoBarangDetailAct inside a root view and stores them in its fields; unbind nulls
 * them again. Any missing id or mismatched view type makes the constructor throw. unbind works
 * once, then throws because the target is already cleared.
 */
package mitra.rri.com.view.pre_order_barang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class PoBarangDetailAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the guard against a second call.
   */
  private PoBarangDetailAct target;

  @UiThread
  public PoBarangDetailAct_ViewBinding(PoBarangDetailAct target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.rvPreOrderDetail = Utils.findRequiredViewAsType(source, R.id.rvPreOrderDetail, "field 'rvPreOrderDetail'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTxtTotalPsanan = Utils.findRequiredViewAsType(source, R.id.tvTxtTotalPsanan, "field 'tvTxtTotalPsanan'", TextView.class);
    target.tvTotalHarga = Utils.findRequiredViewAsType(source, R.id.tvTotalHarga, "field 'tvTotalHarga'", TextView.class);
    target.linTotalPesanan = Utils.findRequiredViewAsType(source, R.id.linTotalPesanan, "field 'linTotalPesanan'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoBarangDetailAct target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a repeat call stops at the check above.
    this.target = null;

    // Releases the activity's references to its views.
    target.toolbar = null;
    target.ivBack = null;
    target.appBar = null;
    target.ivBanner = null;
    target.rvPreOrderDetail = null;
    target.tvCount = null;
    target.tvTxtTotalPsanan = null;
    target.tvTotalHarga = null;
    target.linTotalPesanan = null;
    target.progressBar = null;
    target.tvTitle = null;
  }
}
