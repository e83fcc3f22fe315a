/*
 * Shows the stock of one category as a sectioned list of product groups. The pager adapter sets
 * the arguments, a page index and the category id list. When the view is built, setupViews picks
 * this page's id, injects the repository and asks ProductPresenter for the products. The presenter
 * answers through the ProductView methods, which toggle the progress bar and rebuild the list from
 * the response.
 */
package mitra.rri.com.view.stok_barang;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import mitra.rri.com.BaseFragment;
import mitra.rri.com.R;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.stok_barang.model.GroupListResponse;
import mitra.rri.com.view.stok_barang.product.ProductPresenter;
import mitra.rri.com.view.stok_barang.product.ProductRepository;
import mitra.rri.com.view.stok_barang.product.ProductView;

public class StokBarangFragment extends BaseFragment implements ProductView {

    private RecyclerView recyclerView;
    private SectionedRecyclerViewAdapter adapter;
    ProgressBar progressBar;
    /**
     * Filled only by getComponent().inject(this) in setupViews.
     */
    ProductRepository productRepository;
    SessionManager session;

    /**
     * Returns a fragment with no arguments; setupViews reads them, so the caller must attach the
     * bundle before the view is created, as CategoryPagerAdapter does.
     */
    public static StokBarangFragment newInstance() {
        return new StokBarangFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching the view to the container, here the ViewPager, to the framework.
        View view = inflater.inflate(R.layout.fragment_order_airminum, container, false);
        setupViews(view);
        return view;
    }

    /**
     * Runs on every onCreateView, so a page whose view is rebuilt, for example after scrolling
     * beyond the offscreen limit, sends its request again.
     */
    private void setupViews(View view) {
        session = new SessionManager(getActivity());
        progressBar = (ProgressBar)view. findViewById(R.id.progress);
        recyclerView = (RecyclerView)view.findViewById(R.id.rvStokBarang);
        adapter = new SectionedRecyclerViewAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        ArrayList<Integer> categoryIds;
        // Unchecked cast: the value is the ArrayList<Integer> that CategoryPagerAdapter puts under
        // "category_id".
        categoryIds = (ArrayList<Integer>)getArguments().getSerializable("category_id");
        // Must come before the next line, which passes the injected repository field to
        // ProductPresenter.
        getComponent().inject(this);
        // position selects this page's id: position 2 with ids [4, 9, 11] loads category 11, and a
        // position past the end of the list throws IndexOutOfBoundsException.
        new ProductPresenter(productRepository, this).loadProducts(session.getToken(), categoryIds.get(getArguments().getInt("position")));
        Log.e("SIAL", ""+categoryIds.get(getArguments().getInt("position")));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {}

    @Override
    public void showProducts(GroupListResponse items) {
        // an empty list (a category without groups) has no first entry to log
        if (!items.getData().isEmpty())
            Log.e("DAPETKAH", items.getData().get(0).getCategoryName());
        // each answer lists its groups afresh: a page's view is made again while tabs are added, and
        // the earlier views' requests answer here too
        adapter = new SectionedRecyclerViewAdapter();

            // Each data entry holds details, and each detail becomes its own section titled with
            // its category name, so two entries with 3 and 1 details give 4 sections.
            for(int i=0;i<items.getData().size();i++) {
                for(int x=0;x<items.getData().get(i).getDetails().size();x++) {
                    StokGroupAdapter group = new StokGroupAdapter(items.getData().get(i).getDetails().get(x).getCategoryName(),
                            items.getData().get(i).getDetails().get(x).getProducts());
                    adapter.addSection(group);
                }
            }
        // Swapping in the new adapter drops the sections of any earlier response.
        recyclerView.setAdapter(adapter);
    }

    /**
     * These lifecycle hooks only call through to the superclass; all loading starts from
     * onCreateView.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
