/*
 * Looks up the fragment's list and refresh views in source and stores them in its fields. unbind()
 * sets both fields back to null and throws if it is called a second time.
 */
package mitra.rri.com.view.pre_order_barang;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class FragProductPo_ViewBinding implements Unbinder {
  private FragProductPo target;

  public FragProductPo_ViewBinding(FragProductPo target, View source) {
    this.target = target;

    target.rvPreOrder = Utils.findRequiredViewAsType(source, R.id.rvPreOrder, "field 'rvPreOrder'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  /**
   * FragProductPo calls this from onDestroyView, so the fragment does not keep views from a
   * destroyed layout.
   */
  @Override
  public void unbind() {
    FragProductPo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPreOrder = null;
    target.swipeRefresh = null;
  }
}
