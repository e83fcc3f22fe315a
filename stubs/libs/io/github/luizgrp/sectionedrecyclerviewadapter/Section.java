/*
 * Stand-in for SectionedRecyclerViewAdapter's Section
 * (io.github.luizgrp.sectionedrecyclerviewadapter), which is not served here; written from its
 * callers (ProductAdapter, StokGroupAdapter): one header row (when the parameters name a header
 * layout) followed by getContentItemsTotal() item rows, each made and bound by the section.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Always listed here; the library's Section also has a visibility flag and loading, failed and
 * empty states.
 */
public abstract class Section {

    final SectionParameters parameters;

    public Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** position is the item's index inside this section (0 for the first item row). */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
