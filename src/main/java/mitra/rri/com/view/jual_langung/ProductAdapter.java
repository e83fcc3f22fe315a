package mitra.rri.com.view.jual_langung;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import mitra.rri.com.R;
import mitra.rri.com.view.stok_barang.HeaderViewHolder;

/**
 * A section with a header that shows categoryName and one row per product. The casts below rely on
 * header and row holders reaching their own methods.
 */
public class ProductAdapter extends b.b.a.a.d_2 {
    private static final String TAG = "c";
    String categoryName;
    private List<ProductItem> products;

    public ProductAdapter(String categoryName, List<ProductItem> products) {
        super(b.b.a.a.b_2.a()
                .a(R.layout.item_jual_langsung)
                .b(R.layout.header_title_stok)
                .a());

        this.categoryName = categoryName;
        this.products = products;
    }

    @Override
    public RecyclerView.ViewHolder a(View view) {
        return new ProductViewHolder(view);
    }

    @Override
    public void a(RecyclerView.ViewHolder holder) {
        ((HeaderViewHolder) holder).headerText.setText(categoryName);
    }

    @Override
    public RecyclerView.ViewHolder b(View view) {
        return new mitra.rri.com.view.stok_barang.HeaderViewHolder(view);
    }

    @Override
    public void b(RecyclerView.ViewHolder holder, int position) {
        ((ProductViewHolder) holder).productName.setText(products.get(position).getName());
    }

    /**
     * Equals the list size, so an empty list shows no rows; products must not be null.
     */
    @Override
    public int r() {
        return products.size();
    }
}
