/*
 * Shows a vertical list of sample products for one tab: the layout is inflated, the RecyclerView
 * is configured, and a sectioned adapter is filled with a ProductAdapter section before being
 * attached.
 */
package mitra.rri.com.view.jual_langung;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.R;

public class ProductListFragment extends Fragment {
    private io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Builds ten items, all with the same name, as the list's content.
     */
    private List<ProductItem> createProducts() {
        List<ProductItem> products = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ProductItem product = new ProductItem();
            product.setName("AQUA GALON");
            products.add(product);
        }
        return products;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_data_jual_langsung, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvDataJualLangung);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Declares that adapter changes do not change the RecyclerView's own size, which lets it
        // skip re-measuring itself on item changes.
        recyclerView.setHasFixedSize(true);
        // Turns off nested scrolling, so scrolls in this list are not passed on to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        ProductAdapter productAdapter = new ProductAdapter("AQUA", createProducts());

        adapter = new io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter();
        // The same section object is added three times, so its header and ten rows appear three
        // times and share one product list.
        adapter.addSection(productAdapter);
        adapter.addSection(productAdapter);
        adapter.addSection(productAdapter);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
