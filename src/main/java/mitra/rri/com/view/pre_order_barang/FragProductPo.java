/*
 * onCreateView resolves the category id from the arguments and sets up a vertical list whose
 * adapter is given the items list. Each load goes through scheduleLoad's timer into
 * loadSubCategories, which calls PreOrderApi.getSubCategories and keeps the subscription in loads.
 * The reply is posted to the UI thread, where setItems replaces the list contents and notifies the
 * adapter. The refresh spinner is switched on before the request and switched off through
 * doOnTerminate, on success or error. Tapping an entry opens PoBarangDetailAct for it.
 */
package mitra.rri.com.view.pre_order_barang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.BaseFragment;
import mitra.rri.com.R;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.helper.ErrorHelper;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.pre_order_barang.adapter.ProductListAdapter;
import mitra.rri.com.view.pre_order_barang.api.PreOrderApi;
import mitra.rri.com.view.pre_order_barang.model.Category;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Lists the products of one category, and reloads them on swipe and through onResume().
 */
public class FragProductPo extends BaseFragment implements ProductListAdapter.OnItemClickListener {

  @BindView(R.id.rvPreOrder) RecyclerView rvPreOrder;
  @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;

  Unbinder unbinder;
  // Loads end with the view in onDestroyView, so no answer reaches an unbound view or a detached page.
  CompositeSubscription loads = new CompositeSubscription();

  SessionManager session;
  ProductListAdapter adapter;
  /**
   * The adapter receives this list. setItems clears and refills this same object rather than
   * replacing it, so the reference held by the adapter stays current.
   */
  List<Category> items = new ArrayList<>();
  int categoryId;

  public static FragProductPo newInstance() {
    return new FragProductPo();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_airminum_preorder, container, false);
    session = new SessionManager(getActivity());
    unbinder = ButterKnife.bind(this, view);

    // The arguments must hold a serialized ArrayList of category ids under category_id and an
    // index under position, and the index picks this page's category. For example, ids [4, 9, 12]
    // with position 1 give category 9. An index past the end throws IndexOutOfBoundsException.
    ArrayList<Integer> ids = (ArrayList<Integer>) getArguments().getSerializable("category_id");

    int position = getArguments().getInt("position");
    categoryId = ids.get(position);


    adapter = new ProductListAdapter(items, getActivity());
    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
        false);
    rvPreOrder.setLayoutManager(mLayoutManager);
    rvPreOrder.setHasFixedSize(true);
    rvPreOrder.setAdapter(adapter);
    rvPreOrder.setNestedScrollingEnabled(false);
    adapter.setItemClickListener(this);

    swipeRefresh.setOnRefreshListener(() -> reloadOnRefresh());

    return view;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public void onItemClick(View view, int position) {
    Intent intent = new Intent(getActivity(), PoBarangDetailAct.class);
    // Both extras come from the tapped entry in items, because position indexes the same list the
    // adapter shows.
    intent.putExtra("CATEGORY_ID", items.get(position).getId());
    intent.putExtra("CATEGORY_NAME", items.get(position).getName());
    startActivity(intent);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * This must run on the UI thread because it notifies the adapter, and handleResponseOnUi posts
   * it there for loaded data. A null argument throws at addAll after the old items have already
   * been cleared.
   */
  public void setItems(List<Category> items) {
    this.items.clear();
    this.items.addAll(items);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    // clear() unsubscribes the pending loads but leaves the CompositeSubscription usable, so loads
    // started after the view is recreated are still added and tracked.
    loads.clear();
  }

  private void reloadOnRefresh() {
    scheduleLoad(categoryId);
  }

  @Override public void onResume() {
    super.onResume();
    scheduleLoad(categoryId);
  }

  // Loads the products after a delay of 1.5 seconds.
  private void scheduleLoad(int categoryId) {
    // Only onFinish matters, and the tick interval is unused. Every call starts its own timer, so
    // a swipe soon after onResume() loads twice.
    new CountDownTimer(1500, 1000) {
      public void onTick(long millisUntilFinished) {
      }

      public void onFinish() {
        loadSubCategories(categoryId);
      }
    }.start();
  }

  private void loadSubCategories(int categoryId) {
    // Returns before touching any view when getActivity() is null or the view is gone (a timer can
    // outlive it). The UI-thread helpers below also go through getActivity().
    if (getActivity() == null || getView() == null) return;

    swipeRefresh.setRefreshing(true);
    // The id is sent as a string, so category 9 goes as "9".
    Subscription subscription = PreOrderApi.getSubCategories("" + categoryId)
        .doOnTerminate(() -> stopRefreshOnUi())
        .compose(RxErrorHandler.errorTransformer())
        .subscribe(response -> handleResponseOnUi(response), e -> handleError(e));
    loads.add(subscription);
  }

  /**
   * The reply may arrive off the main thread, so the view update is posted through runOnUiThread.
   */
  private void handleResponseOnUi(ListResponse response) {
    getActivity().runOnUiThread(() -> handleResponse(response));
  }

  private void handleResponse(ListResponse response) {
    setItems(response.getData());
  }

  private void stopRefreshOnUi() {
    getActivity().runOnUiThread(() -> stopRefreshing());
  }

  private void stopRefreshing() {
    swipeRefresh.setRefreshing(false);
  }

  private void handleError(Throwable e) {
    e.printStackTrace();
    showToast(ErrorHelper.getErrorMessage(e));
  }
}
