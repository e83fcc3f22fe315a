/*
 * Binds the header row's single title view and releases it on unbind; a second unbind throws.
 */
package mitra.rri.com.view.stokbarang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class StockAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StockAdapter.ViewHolder target;

  public StockAdapter$ViewHolder_ViewBinding(StockAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHeaderStok = Utils.findRequiredViewAsType(source, R.id.tvHeaderStok, "field 'tvHeaderStok'", TextView.class);
  }

  @Override
  public void unbind() {
    StockAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderStok = null;
  }
}
