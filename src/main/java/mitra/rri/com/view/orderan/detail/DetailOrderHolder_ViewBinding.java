/*
 * Fills the eight view fields of a DetailOrderHolder from its item layout and clears them again in
 * unbind(). The view passed as source is the root searched.
 */
package mitra.rri.com.view.orderan.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class DetailOrderHolder_ViewBinding implements Unbinder {
    private DetailOrderHolder target;

    /**
     * Every lookup is required. An item layout lacking any of these ids, or holding one as another
     * view type, fails here with an exception naming the field instead of leaving a null.
     */
    public DetailOrderHolder_ViewBinding(DetailOrderHolder target, View source) {
        this.target = target;

        target.bDecrease = Utils.findRequiredViewAsType(source, R.id.b_decrease, "field 'bDecrease'", Button.class);
        target.bQty = Utils.findRequiredViewAsType(source, R.id.b_qty, "field 'bQty'", Button.class);
        target.bIncrease = Utils.findRequiredViewAsType(source, R.id.b_increase, "field 'bIncrease'", Button.class);
        target.llEditCount = Utils.findRequiredViewAsType(source, R.id.llEditCount, "field 'llEditCount'", LinearLayout.class);
        target.tvJumlahProduk = Utils.findRequiredViewAsType(source, R.id.tvJumlahProduk, "field 'tvJumlahProduk'", TextView.class);
        target.tvNamaBarang = Utils.findRequiredViewAsType(source, R.id.tvNamaBarang, "field 'tvNamaBarang'", TextView.class);
        target.tvDescBarang = Utils.findRequiredViewAsType(source, R.id.tvDescBarang, "field 'tvDescBarang'", TextView.class);
        target.tvHarga = Utils.findRequiredViewAsType(source, R.id.tvHarga, "field 'tvHarga'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException because target is nulled before the fields are
     * cleared. No listeners were attached here, so clearing the fields is all there is to undo.
     */
    @Override
    public void unbind() {
        DetailOrderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bDecrease = null;
        target.bQty = null;
        target.bIncrease = null;
        target.llEditCount = null;
        target.tvJumlahProduk = null;
        target.tvNamaBarang = null;
        target.tvDescBarang = null;
        target.tvHarga = null;
    }
}
