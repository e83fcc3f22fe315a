package mitra.rri.com.view.stok_barang;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import b.b.a.a.b_2;
import b.b.a.a.d_2;
import mitra.rri.com.R;
import mitra.rri.com.view.stok_barang.model.StockProduct;

/**
 * One list section: a header showing title, followed by one row per product.
 */
public class StokGroupAdapter extends d_2 {

    private static final String TAG = "d";
    private List<StockProduct> items;
    String title;

    public StokGroupAdapter(String title, List<StockProduct> items) {
        super(b_2.a().a(R.layout.item_stok_barang).b(R.layout.header_title_stok).a());
        this.title = title;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder a(View view) {
        return new StokItemViewHolder(view);
    }

    @Override
    public void a(RecyclerView.ViewHolder holder) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.headerText.setText(title);
    }

    @Override
    public RecyclerView.ViewHolder b(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void b(RecyclerView.ViewHolder holder, int position) {
        StokItemViewHolder viewHolder = (StokItemViewHolder) holder;
            viewHolder.nameText.setText(items.get(position).getProductName());
            viewHolder.stockText.setText(items.get(position).getStock()+" " +items.get(position).getUnit());
    }

    @Override
    public int r() {
        return items.size();
    }
}
