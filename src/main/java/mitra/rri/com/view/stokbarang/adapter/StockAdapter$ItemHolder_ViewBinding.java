/*
 * Fills the product row holder's eight view fields from the row layout and clears them on unbind.
 */
package mitra.rri.com.view.stokbarang.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class StockAdapter$ItemHolder_ViewBinding implements Unbinder {
  private StockAdapter.ItemHolder target;

  /**
   * The field tvStokLabel is filled from id tvStok1; each lookup throws if the view is missing or
   * has another type.
   */
  public StockAdapter$ItemHolder_ViewBinding(StockAdapter.ItemHolder target, View source) {
    this.target = target;

    target.llCount = Utils.findRequiredViewAsType(source, R.id.llCount, "field 'llCount'", LinearLayout.class);
    target.btnIncerement = Utils.findRequiredViewAsType(source, R.id.btnIncerement, "field 'btnIncerement'", RelativeLayout.class);
    target.btnDecerement = Utils.findRequiredViewAsType(source, R.id.btnDecerement, "field 'btnDecerement'", RelativeLayout.class);
    target.tvStokLabel = Utils.findRequiredViewAsType(source, R.id.tvStok1, "field 'tvStokLabel'", TextView.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.etUnit, "field 'etUnit'", EditText.class);
    target.tvStokUnit = Utils.findRequiredViewAsType(source, R.id.tvStokUnit, "field 'tvStokUnit'", TextView.class);
    target.tvStokMinUnit = Utils.findRequiredViewAsType(source, R.id.tvStokMinUnit, "field 'tvStokMinUnit'", TextView.class);
    target.llStock = Utils.findRequiredViewAsType(source, R.id.llStock, "field 'llStock'", LinearLayout.class);
  }

  /**
   * Throws on a second call; otherwise every field is set back to null.
   */
  @Override
  public void unbind() {
    StockAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCount = null;
    target.btnIncerement = null;
    target.btnDecerement = null;
    target.tvStokLabel = null;
    target.etUnit = null;
    target.tvStokUnit = null;
    target.tvStokMinUnit = null;
    target.llStock = null;
  }
}
