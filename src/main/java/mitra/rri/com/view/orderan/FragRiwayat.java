/*
 * Shows orders from OrderApi.getOrderHistory in a pull-to-refresh list. onCreateView inflates and
 * binds the views, and each onResume or swipe runs loadOrders. The Rx reply is posted to the UI
 * thread, where handleResponse either refills the orders list shared with OrderAdapter or switches
 * vfMain to the empty label. onDestroyView releases the subscription and the bindings.
 */
package mitra.rri.com.view.orderan;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.BaseFragment;
import mitra.rri.com.R;
import mitra.rri.com.helper.ErrorHelper;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.orderan.adapter.OrderAdapter;
import mitra.rri.com.view.orderan.api.OrderApi;
import mitra.rri.com.view.orderan.model.Order;
import mitra.rri.com.view.orderan.model.OrderResponse;

public class FragRiwayat extends BaseFragment {

  Unbinder unbinder;
  Subscription subscription;

  SessionManager session;
  OrderAdapter adapter;
  RecyclerView recyclerView;
  /**
   * The adapter receives this same list object, so showOrders updates rows by changing its
   * contents rather than replacing it.
   */
  ArrayList<Order> orders = new ArrayList<>();

  @BindView(R.id.swipeRefresh)
  SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.vfMain)
  ViewFlipper vfMain;
  @BindView(R.id.tvLabelEmpty)
  TextView tvLabelEmpty;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // This layout is shared with FragSdngBerlangsung.
    View view = inflater.inflate(R.layout.fragment_sedang_berlangsung, container, false);

    session = new SessionManager(getActivity());
    // rvOrderan is looked up directly because it has no @BindView field.
    recyclerView = (RecyclerView) view.findViewById(R.id.rvOrderan);

    unbinder = ButterKnife.bind(this, view);

    // Must follow bind, since setupRecyclerView installs the refresh listener on the bound
    // swipeRefresh.
    setupRecyclerView();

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

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A load still running is dropped, so its late reply never reaches the unbound views.
    if (subscription != null) subscription.unsubscribe();
    unbinder.unbind();
  }

  @Override public void onResume() {
    super.onResume();
    // Orders reload every time onResume() runs, not only on first creation.
    loadOrders();
  }

  private void setupRecyclerView() {

    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    adapter = new OrderAdapter(orders, getActivity());
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    recyclerView.setNestedScrollingEnabled(false);

    // A swipe reloads the same way onResume does.
    swipeRefresh.setOnRefreshListener(() -> onRefresh());
  }

  private void onRefresh() {
    loadOrders();
  }

  private void loadOrders() {
    // The spinner is cleared in onLoadFinished, on the UI thread.
    swipeRefresh.setRefreshing(true);
    // doOnTerminate runs on both success and error, so the spinner stops either way. The
    // subscription is stored so onDestroyView can cancel the latest load.
    subscription = OrderApi.getOrderHistory(session.getToken())
      .doOnTerminate(() -> onLoadFinished())
      .compose(RxErrorHandler.errorTransformer())
      .subscribe(response -> onOrdersResult(response), throwable -> showError(throwable));
  }

  private void onOrdersResult(OrderResponse response) {
    // The reply is posted to the UI thread before any view is touched.
    getActivity().runOnUiThread(() -> handleResponse(response));
  }

  private void onLoadFinished() {
    getActivity().runOnUiThread(() -> hideRefreshing());
  }

  private void hideRefreshing() {
    swipeRefresh.setRefreshing(false);
  }

  private void handleResponse(OrderResponse response) {

    // Success is judged by the meta code in the body, not the HTTP status. Code 200 shows the
    // list; any other code shows the empty label and toasts the server's message.
    if (response.getMeta().getCode() == 200) {
      showOrders(response.getData());
    } else {
      showEmptyState();
      showToast(response.getMeta().getMessage());
    }
  }

  private void showOrders(List<Order> list) {

    // A 200 reply with no orders shows the empty label instead of an empty list.
    if (list.size() == 0) {

      showEmptyState();
    } else {

      // Child 0 is the list. Old rows are cleared first, so three returned orders leave exactly
      // three rows.
      vfMain.setDisplayedChild(0);
      orders.clear();
      orders.addAll(list);
      adapter.notifyDataSetChanged();
    }
  }

  private void showEmptyState() {
    vfMain.setDisplayedChild(1);
    // The text is set on every call, so this fragment's history wording appears in the shared
    // layout.
    tvLabelEmpty.setText(getResources().getString(R.string.label_tv_empty_data_riwayat_orderan));
  }

  private void showError(Throwable e) {
    e.printStackTrace();
    showToast(ErrorHelper.getErrorMessage(e));
    // On error the list is hidden behind the empty label as well as toasting the message.
    showEmptyState();
  }
}
