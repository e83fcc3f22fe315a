/*
 * Row holder for one order item, exposing the quantity buttons, count container and item text
 * views. The fields are package-private so DetailOrderHolder_ViewBinding, in the same package, can
 * assign and clear them.
 */
package mitra.rri.com.view.orderan.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import mitra.rri.com.R;
import mitra.rri.com.helper.ButterViewHolder;

public class DetailOrderHolder extends ButterViewHolder {

    @BindView(R.id.b_decrease)
    Button bDecrease;
    @BindView(R.id.b_qty)
    Button bQty;
    @BindView(R.id.b_increase)
    Button bIncrease;
    @BindView(R.id.llEditCount)
    LinearLayout llEditCount;
    @BindView(R.id.tvJumlahProduk)
    TextView tvJumlahProduk;
    @BindView(R.id.tvNamaBarang)
    TextView tvNamaBarang;
    @BindView(R.id.tvDescBarang)
    TextView tvDescBarang;
    @BindView(R.id.tvHarga)
    TextView tvHarga;

    public DetailOrderHolder(View view) {
        super(view);
    }
}
