/*
 * Shows one category's stock as a list of category headers and products, and lets the user edit
 * each product's minimum quantity and send the edits back. onActivityCreated reads the category id
 * and builds the adapter over the shared items list. It then starts a 1.5 second timer whose end
 * fetches the stock list; the response is flattened into items on the main thread and the adapter
 * is told to redraw. The edit action puts the adapter into select mode and shows the submit button
 * and OK action. Submit collects each Product row into one update request, and success returns to
 * normal mode.
 */
package mitra.rri.com.view.stokbarang;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.BaseFragment;
import mitra.rri.com.R;
import mitra.rri.com.api.BaseResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.helper.ErrorHelper;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.stokbarang.adapter.StockAdapter;
import mitra.rri.com.view.stokbarang.model.HeaderItem;
import mitra.rri.com.view.stokbarang.model.Product;
import mitra.rri.com.view.stokbarang.model.ProductCategory;
import mitra.rri.com.view.stokbarang.model.StockItem;
import mitra.rri.com.view.stokbarang.model.StockUpdateRequest;
import mitra.rri.com.view.stokbarang.remote.StockRemoteApi;
import rx.Subscription;

public class StockFrag extends BaseFragment {

    /**
     * Built in setupRecyclerView over this same items list object, so rows rebuilt here appear
     * after notifyDataSetChanged, and quantities typed in the rows are visible here.
     */
    private StockAdapter adapter;

    /**
     * Flat rows in display order: each category with products contributes one HeaderItem followed
     * by its products.
     */
    private List<StockItem> items = new ArrayList<>();

    @BindView(R.id.rvStokBarang)    RecyclerView rvList;

    @BindView(R.id.tvLabelEmpty)
    TextView tvLabelEmpty;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.btnSubmit) Button btnSubmit;

    private SessionManager session;
    /**
     * Category to load, taken in initArguments from the id list at this page's position; it is
     * sent to the API as a string.
     */
    private int categoryId;

    /**
     * Null until onCreateOptionsMenu runs; setActionsVisible does nothing while editMenuItem is
     * null.
     */
    private MenuItem editMenuItem, okMenuItem;

    // Both end with the page's view, in onDestroyView; onActivityCreated starts them again.
    private CountDownTimer loadingTimer;
    private Subscription loadSubscription;

    /**
     * Registering for the options menu makes the activity call onCreateOptionsMenu and
     * onOptionsItemSelected for this fragment.
     */
    public StockFrag() {
        setHasOptionsMenu(true);
    }

    public static StockFrag newInstance() {
        return new StockFrag();
    }

    /**
     * Initial state from onCreateView: spinner hidden and submit button shown, until
     * setActionsVisible applies the current mode.
     */
    private void showSubmitButton () {
        progress.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.VISIBLE);
    }
    /**
     * Hides the list during the timer's wait; the list comes back only through setListVisibility
     * when a response or an error arrives.
     */
    private void showLoading() {
        progress.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.GONE);
    }

    /**
     * Does not show the list again; populateItems or handleError decide that afterwards.
     */
    private void hideLoading() {
        progress.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Needs arguments holding an int under "position" and a serializable list under "category_id",
     * as CategoryPagerAdapter supplies; the list must have an entry at that position or get
     * throws. Example: ids [4, 9] at position 1 give categoryId 9.
     */
    private void initArguments() {
        session = new SessionManager(getActivity());
        // the page position selects this page's id from the list of category ids
        categoryId = (Integer) ((ArrayList) getArguments().getSerializable("category_id")).get(getArguments().getInt("position"));
        setupRecyclerView();
    }

    /**
     * Fetch failure: logs, toasts the message from ErrorHelper, and shows the empty label in place
     * of the list.
     */
    private void handleError(Throwable error) {
        error.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(error));
        setListVisibility(View.VISIBLE, View.GONE);
    }

    /**
     * runOnUiThread posts the rebuild to the main thread, because views and the adapter may be
     * touched only there; the fragment must still have its activity when the response arrives.
     */
    private void handleResponse(ListResponse response) {
        getActivity().runOnUiThread(() -> populateFromResponse(response));
    }

    /**
     * The response body is not read; any success counts as a completed update.
     */
    private void handleSuccess(BaseResponse response) {
        getActivity().runOnUiThread(this::onUpdateSuccess);
    }

    /**
     * The adapter receives the fragment's own items list, so later rebuilds need only
     * notifyDataSetChanged.
     */
    private void setupRecyclerView() {
        adapter = new StockAdapter(getActivity(), items);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));

    }

    private static void onItemClick (View view, int position) {

    }

    /**
     * Skips the fetch when the fragment has no activity. The subscription is kept so onDestroyView
     * can stop it; results go to handleResponse and errors to handleError.
     */
    private void loadStockData() {
        if (getActivity() == null) {
            return;
        }
        String token = session.getToken();
        loadSubscription = StockRemoteApi.fetchStockList(token, String.valueOf(categoryId))
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(this::handleResponse, this::handleError);
    }

    private void startLoadingTimer() {
        showLoading();
        // onFinish fires once after 1500 ms; the 1000 ms ticks do nothing. On finish the spinner
        // hides, the fetch starts and normal mode is applied, which hides btnSubmit again once the
        // menu exists.
        loadingTimer = new CountDownTimer(1500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                hideLoading();
                loadStockData();
                setActionsVisible(true, false);
            }
        }.start();
    }

    /**
     * A null response changes nothing on screen.
     */
    private void populateFromResponse(ListResponse response) {
        if (response != null) {
            populateItems(response.getData());
        }
    }

    /**
     * Rebuilds items only when at least one category arrives; a null or empty list keeps the
     * previous rows. Null categories and categories without products add nothing, not even a
     * header. Example: A with p1 and p2, B with none, C with p3 give [Header A, p1, p2, Header C,
     * p3].
     */
    private void populateItems(List<ProductCategory> productCategories) {
        if (productCategories != null && !productCategories.isEmpty()) {
            items.clear();
            for (int i = 0; i < productCategories.size(); i++) {
                ProductCategory productCategory = productCategories.get(i);
                if (productCategory != null) {
                    String title = productCategory.getCategoryName();
                    List<Product> products = productCategory.getProducts();
                    if (products != null && !products.isEmpty()) {
                        items.add(new HeaderItem(title));
                        for (int j = 0; j < products.size(); j ++)
                            items.add(products.get(j));
                    }
                }
            }
        }
        // Shows the empty label first and switches to the list below only when a row exists, so
        // categories with no products end on the label.
        setListVisibility(View.VISIBLE, View.GONE);
        adapter.notifyDataSetChanged();

        if (items != null && !items.isEmpty()) {
            setListVisibility(View.GONE, View.VISIBLE);
        }
    }

    /**
     * The first argument is the empty label's visibility, the second the list's.
     */
    private void setListVisibility(int emptyTvVisibility, int rvVisibility) {
        tvLabelEmpty.setVisibility(emptyTvVisibility);
        rvList.setVisibility(rvVisibility);
    }

    /**
     * The loading dialog is shown before the request and hidden by onUpdateComplete whether the
     * request succeeds or fails, since doOnTerminate runs on both completion and error.
     */
    private void postStock(StockUpdateRequest request) {
        showLoadingDialog();

        String token = session.getToken();
        StockRemoteApi.submitStock(token, request)
                .doOnTerminate(this::onUpdateComplete)
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(response -> handleSuccess(response), this::showErrorMessage);
    }

    private void hideUpdateLoading() {
        hideLoadingDialog();
    }

    /**
     * Submit failure: unlike handleError it leaves the list and the edit mode as they are, so the
     * edits stay on screen for another submit.
     */
    private void showErrorMessage(Throwable error) {
        error.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(error));
    }

    /**
     * true gives toolbar_title_7, used in normal mode; false gives toolbar_title_8, used while
     * editing. A failure to set the title is only logged.
     */
    private void setToolbarTitle(boolean normalTitle) {
        String normalToolbarTitle =  getActivity().getResources().getString(R.string.toolbar_title_7);
        String selectToolbarTitle =  getActivity().getResources().getString(R.string.toolbar_title_8);
        String toolbarTitle = (normalTitle) ? normalToolbarTitle : selectToolbarTitle;
        try {
            getActivity().setTitle(toolbarTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding fills rvList, tvLabelEmpty, progress and btnSubmit and wires btnSubmit to
        // submit, so none of those views may be used before this.
        View view = inflater.inflate(R.layout.fragment_order_airminum, container, false);
        ButterKnife.bind(this, view);
        showSubmitButton();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadingTimer.cancel();
        // Unsubscribing keeps a late response from reaching populateItems after the views are
        // released.
        if (loadSubscription != null) loadSubscription.unsubscribe();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_stock, menu);
        editMenuItem = menu.findItem(R.id.edit_stock);
        okMenuItem = menu.findItem(R.id.stock_ok);

        Drawable drawable = DrawableCompat.wrap(menu.findItem(R.id.edit_stock).getIcon());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getActivity(), R.color.o_300));
        menu.findItem(R.id.edit_stock).setIcon(drawable);

        Drawable drawable2 = DrawableCompat.wrap(menu.findItem(R.id.stock_ok).getIcon());
        DrawableCompat.setTint(drawable2, ContextCompat.getColor(getActivity(), R.color.o_300));
        menu.findItem(R.id.stock_ok).setIcon(drawable2);

        // Starts in normal mode; this takes effect only if the adapter already exists, otherwise
        // the timer's onFinish applies it.
        setActionsVisible(true, false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * isEdit shows the edit action; isOkButton shows the OK action and the submit button and picks
     * the editing title. Calls made before both the adapter and the menu exist are dropped.
     */
    private void setActionsVisible(boolean isEdit, boolean isOkButton) {
        if (adapter == null) {
            return;
        }
        if (editMenuItem == null) {
            return;
        }
        btnSubmit.setVisibility(isOkButton ? View.VISIBLE : View.GONE);
        editMenuItem.setVisible(isEdit);
        okMenuItem.setVisible(isOkButton);
        setToolbarTitle(!isOkButton);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Edit: rows redraw with their counters, and the OK action and submit button appear.
            case R.id.edit_stock:
                adapter.setSelectMode(true);
                adapter.notifyDataSetChanged();
                setActionsVisible(false, true);
                break;
            // OK leaves edit mode without sending; quantities already typed stay on the Product
            // objects and go out with the next submit.
            case R.id.stock_ok:
                adapter.setSelectMode(false);
                adapter.notifyDataSetChanged();
                setActionsVisible(true, false);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initArguments must run first, because the load after the timer needs session and
        // categoryId.
        super.onActivityCreated(savedInstanceState);
        initArguments();
        startLoadingTimer();
    }

    /**
     * Reached from btnSubmit through the click listener set up in StockFrag_ViewBinding.
     */
    @OnClick(R.id.btnSubmit) public void submit () {
        buildStockRequest();
    }

    /**
     * Reads the adapter's list, which is this fragment's items with typed quantities written in,
     * and keeps only Product rows in order. Example: [Header A, p1, p2, Header C, p3] sends [p1,
     * p2, p3]. A list with no products still sends a request with an empty list.
     */
    private void buildStockRequest() {
        if (adapter == null) {
            return;
        }
        List<StockItem> items = adapter.getItems();
        if (items == null) {
            return;
        }
        List<Product> products = new ArrayList<>();
        for (int i = 0; i < items.size(); i ++) {
            if (items.get(i) instanceof Product) {
                products.add((Product) items.get(i));
            }
        }
        StockUpdateRequest request = new StockUpdateRequest();
        request.setData(products);

        postStock(request);
    }

    /**
     * Runs on the main thread through handleSuccess and returns the rows and actions to normal
     * mode.
     */
    private void onUpdateSuccess() {
        showToast("Sukses Update Stok");
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();
        setActionsVisible(true, false);
    }

    /**
     * doOnTerminate may run off the main thread, so the dialog is hidden through runOnUiThread.
     */
    private void onUpdateComplete() {
        getActivity().runOnUiThread(this::hideUpdateLoading);
    }
}
