/*
 * One section for a sectioned RecyclerView adapter: a header row showing categoryName, followed by
 * one row per product showing its name. The constructor fixes the item and header layouts, and the
 * holder factories below create the classes that the bind methods cast to.
 */
package mitra.rri.com.view.jual_langung;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import mitra.rri.com.R;
import mitra.rri.com.view.stok_barang.HeaderViewHolder;

public class ProductAdapter extends io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection {
    String categoryName;
    private List<ProductItem> products;

    public ProductAdapter(String categoryName, List<ProductItem> products) {
        super(io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters.builder()
                .itemResourceId(R.layout.item_jual_langsung)
                .headerResourceId(R.layout.header_title_stok)
                .build());

        this.categoryName = categoryName;
        this.products = products;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((HeaderViewHolder) holder).headerText.setText(categoryName);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new mitra.rri.com.view.stok_barang.HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProductViewHolder) holder).productName.setText(products.get(position).getName());
    }

    @Override
    public int getContentItemsTotal() {
        return products.size();
    }
}
