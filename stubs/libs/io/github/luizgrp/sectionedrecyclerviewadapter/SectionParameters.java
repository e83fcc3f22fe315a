/*
 * Stand-in for SectionedRecyclerViewAdapter's SectionParameters
 * (io.github.luizgrp.sectionedrecyclerviewadapter), which is not served here; written from its
 * callers (ProductAdapter, StokGroupAdapter): the layouts of a section's item rows and header row.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * Only item and header layouts here; the library also takes footer and state layouts.
 */
public class SectionParameters {

    final int itemResourceId;
    final Integer headerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int itemResourceId;
        private Integer headerResourceId;

        private Builder() {
        }

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
