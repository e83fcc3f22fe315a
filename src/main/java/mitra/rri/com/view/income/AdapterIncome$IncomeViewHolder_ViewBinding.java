/*
 * Binds the eight views of an income row to the holder's fields by id, and clears them again on
 * unbind. The constructor looks up each view inside the row with findRequiredView or
 * findRequiredViewAsType. These throw if an id is missing or has the wrong type, and the quoted
 * field name goes into the message. unbind may run only once per binding.
 */
package mitra.rri.com.view.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.R;

public class AdapterIncome$IncomeViewHolder_ViewBinding implements Unbinder {
  private AdapterIncome.IncomeViewHolder holder;

  public AdapterIncome$IncomeViewHolder_ViewBinding(AdapterIncome.IncomeViewHolder holder, View view) {
    this.holder = holder;
    holder.ivOrder = Utils.findRequiredViewAsType(view, R.id.ivOrder, "field 'ivOrder'", CircleImageView.class);
    holder.tvNameOrder = Utils.findRequiredViewAsType(view, R.id.tvNameOrder, "field 'tvNameOrder'", TextView.class);
    holder.ivIconNameOrder = Utils.findRequiredViewAsType(view, R.id.ivIconNameOrder, "field 'ivIconNameOrder'", ImageView.class);
    holder.tvCourier = Utils.findRequiredViewAsType(view, R.id.tvCourier, "field 'tvCourier'", TextView.class);
    holder.tvDate = Utils.findRequiredViewAsType(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    holder.vSeparator1 = Utils.findRequiredView(view, R.id.vSeparator1, "field 'vSeparator1'");
    holder.btnStatus = Utils.findRequiredViewAsType(view, R.id.btnStatus, "field 'btnStatus'", TextView.class);
    holder.tvHargaOrder = Utils.findRequiredViewAsType(view, R.id.tvHargaOrder, "field 'tvHargaOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the reference and nulling it before the fields are cleared makes a second unbind
    // fail fast with IllegalStateException instead of clearing twice.
    AdapterIncome.IncomeViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivOrder = null;
    holder.tvNameOrder = null;
    holder.ivIconNameOrder = null;
    holder.tvCourier = null;
    holder.tvDate = null;
    holder.vSeparator1 = null;
    holder.btnStatus = null;
    holder.tvHargaOrder = null;
  }
}
