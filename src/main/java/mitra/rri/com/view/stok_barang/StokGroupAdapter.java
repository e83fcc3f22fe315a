/*
 * Presents one group of stock products as a section in a SectionedRecyclerViewAdapter: a header
 * row with the group title, then one row per product. The library asks getContentItemsTotal for
 * the row count, builds holders through the two factory methods and binds them with the title and
 * list given at construction.
 */
package mitra.rri.com.view.stok_barang;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import mitra.rri.com.R;
import mitra.rri.com.view.stok_barang.model.StockProduct;

public class StokGroupAdapter extends StatelessSection {

    private List<StockProduct> items;
    String title;

    public StokGroupAdapter(String title, List<StockProduct> items) {
        super(SectionParameters.builder().itemResourceId(R.layout.item_stok_barang).headerResourceId(R.layout.header_title_stok).build());
        this.title = title;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new StokItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // The cast holds because getHeaderViewHolder only creates HeaderViewHolder instances.
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.headerText.setText(title);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        StokItemViewHolder viewHolder = (StokItemViewHolder) holder;
            viewHolder.nameText.setText(items.get(position).getName());
            // position counts from 0 within this section; a product with quantity 12 and unit
            // "pcs" shows as "12 pcs".
            viewHolder.stockText.setText(items.get(position).getQty()+" " +items.get(position).getUnitId());
    }

    @Override
    public int getContentItemsTotal() {
        return items.size();
    }
}
