/*
 * Caches the two TextViews of one stock row, found once per inflated row, so StokGroupAdapter can
 * fill in a product's name and quantity on each bind.
 */
package mitra.rri.com.view.stok_barang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import mitra.rri.com.R;

public class StokItemViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView stockText;

    public StokItemViewHolder(View itemView) {
        super(itemView);
        nameText = (TextView) itemView.findViewById(R.id.tvStok1);
        stockText = (TextView) itemView.findViewById(R.id.tvStokUnit);
    }
}
