/*
 * Binds and clears FragRiwayat's three @BindView fields. The constructor looks up each view in
 * source by id and casts it to the field's type. unbind nulls the fields and drops the target, so
 * a second unbind throws IllegalStateException.
 */
package mitra.rri.com.view.orderan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class FragRiwayat_ViewBinding implements Unbinder {
  private FragRiwayat target;

  public FragRiwayat_ViewBinding(FragRiwayat target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view has
    // another type.
    target.tvLabelEmpty = Utils.findRequiredViewAsType(source, R.id.tvLabelEmpty, "field 'tvLabelEmpty'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.vfMain = Utils.findRequiredViewAsType(source, R.id.vfMain, "field 'vfMain'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    FragRiwayat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelEmpty = null;
    target.swipeRefresh = null;
    target.vfMain = null;
  }
}
