/*
 * Binds a list of LimitStockItem to rows inflated from item_limit_stok. Each row shows the product
 * name in one TextView and the quantity followed by its unit in another.
 */
package mitra.rri.com.view.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.R;
import mitra.rri.com.view.home.model.LimitStockItem;

public class LimitStockAdapter extends RecyclerView.Adapter<LimitStockAdapter.LimitStockHolder> {
    /**
     * Holds the caller's list, not a copy. It must not be null, because getItemCount calls size()
     * on it.
     */
    private List<LimitStockItem> items = new ArrayList<>();
    private Context context;

    public LimitStockAdapter(List<LimitStockItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LimitStockHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_limit_stok, parent, false);
        return new LimitStockHolder(view);
    }

    @Override
    public void onBindViewHolder(LimitStockHolder holder, int position) {
        holder.stockName.setText(items.get(position).getProductName());
        // Plain string concatenation: a qty of 12 with unit "kg" gives "12 kg". A null qty or unit
        // appears as the text "null".
        holder.stockUnit.setText(items.get(position).getQty() + " " + items.get(position).getUnit());
    }

    public class LimitStockHolder extends RecyclerView.ViewHolder {
        TextView stockName, stockUnit;

        public LimitStockHolder(View view) {
            super(view);

            stockName = (TextView) view.findViewById(R.id.tvStok1);
            stockUnit = (TextView) view.findViewById(R.id.tvStokUnit);
        }
    }
}
