/*
 * Stand-in for SectionedRecyclerViewAdapter's StatelessSection
 * (io.github.luizgrp.sectionedrecyclerviewadapter), which is not served here; written from its
 * callers (ProductAdapter, StokGroupAdapter): a Section that always shows its rows.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }
}
