/*
 * Lists the products of one pre-order category, lets PoDetailAdapter report quantity changes, and
 * keeps an order total that opens the confirmation screen with that total. The category name and
 * id come from intent extras in onCreate, and each onResume reloads that category's products.
 * Loaded products go into allItems, where getItemsWithQuantities writes quantities from the cart
 * kept in AppCache and recomputes the total. Then displayedItems, the list the adapter holds, is
 * refilled. onCountChanged edits selectedItems, saves it to AppCache, and reapplies quantities and
 * total.
 */
package mitra.rri.com.view.pre_order_barang;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.helper.ErrorHelper;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.cache.AppCache;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.pre_order_barang.adapter.PoDetailAdapter;
import mitra.rri.com.view.pre_order_barang.api.PreOrderApi;
import mitra.rri.com.view.pre_order_barang.model.Product;
import mitra.rri.com.view.pre_order_barang.model.ProductListResponse;

public class PoBarangDetailAct extends BaseActivity implements PoDetailAdapter.DetailActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.rvPreOrderDetail)
    RecyclerView rvPreOrderDetail;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTxtTotalPsanan)
    TextView tvTxtTotalPsanan;
    @BindView(R.id.tvTotalHarga)
    TextView tvTotalHarga;
    @BindView(R.id.linTotalPesanan)
    LinearLayout linTotalPesanan;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    PoDetailAdapter adapter;

    SessionManager session;
    List<Product> displayedItems = new ArrayList<>();
    List<Product> allItems = new ArrayList<>();
    /**
     * Cart entries keyed by product id; replaced by the cached map whenever AppCache holds one.
     */
    HashMap<Integer, Product> selectedItems = new HashMap<>();
    /**
     * The last sum computed by updateTotal, sent as the TOTAL_PRICE extra.
     */
    int totalPrice;
    /**
     * Stays 0 when the launching intent carries no CATEGORY_ID.
     */
    int categoryId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_po_barang_detail);
        ButterKnife.bind(this);
        session = new SessionManager(this);

        String categoryName = getIntent().getStringExtra("CATEGORY_NAME");
        tvTitle.setText(categoryName);

        // The adapter receives the displayedItems list itself. addItems refills that same list
        // before refreshing the adapter.
        adapter = new PoDetailAdapter(displayedItems, getApplicationContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPreOrderDetail.setLayoutManager(layoutManager);
        rvPreOrderDetail.setHasFixedSize(true);
        rvPreOrderDetail.setAdapter(adapter);
        rvPreOrderDetail.setNestedScrollingEnabled(false);
        adapter.setListener(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        linTotalPesanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openConfirmation();
            }
        });

        // Read here but first used in onResume, which runs after onCreate.
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also reapplies whatever cart AppCache holds at that moment.
        loadItems(categoryId+"");
    }

    private void showError(Throwable e) {
        e.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(e));
    }

    private void dispatchResult(ProductListResponse result) {
        runOnUiThread(() -> showResult(result));
    }

    private void loadItems(String categoryId) {

        // Hidden again through doOnTerminate, on success and on error.
        progressBar.setVisibility(View.VISIBLE);

        PreOrderApi.getPoProducts(session.getToken(), categoryId)
                .doOnTerminate(() -> onLoadDone())
                .compose(RxErrorHandler.<ProductListResponse>errorTransformer())
                .subscribe(result -> dispatchResult(result),
                        error -> showError(error)
                );
    }

    /**
     * Loads the banner image, then replaces the listed products with the response data.
     */
    private void showResult(ProductListResponse response) {

        String banner = response.getBanner();
        //load banner
        Glide
                .with(PoBarangDetailAct.this)
                .load(banner)
                .into(ivBanner);

        addItems(response.getData());
    }

    private void openConfirmation() {
        Intent intent = new Intent(PoBarangDetailAct.this, KonfirmPreOrder.class);
        intent.putExtra("TOTAL_PRICE", totalPrice);
        startActivity(intent);
    }

    /**
     * Sums price times cart quantity over selectedItems. For example, 15000 × 2 plus 5000 × 1
     * gives 35000, shown after "Rp. " with the #,### grouping pattern, next to the number of
     * distinct products in the cart. With no selection the bar is hidden.
     */
    private void updateTotal() {
        DecimalFormat formatter = AppUtils.createDecimalFormat("#,###");
        if (selectedItems.size() != 0) {
            linTotalPesanan.setVisibility(View.VISIBLE);
            int total = 0;
            for (Product item : selectedItems.values()) {
                total += item.getPrice() * item.getCartQty();
            }
            totalPrice = total;

            tvTotalHarga.setText("Rp. " + formatter.format(total));
            tvCount.setText(String.valueOf(selectedItems.size()));
        } else {
            linTotalPesanan.setVisibility(View.GONE);
        }
    }

    /**
     * With no cached cart it returns allItems unchanged and skips updateTotal. Otherwise
     * selectedItems becomes the cached map and every product's quantity is reset to 0. Each
     * product whose id matches a cart key then takes the stored quantity, so a product removed
     * from the cart shows 0.
     */
    private List<Product> getItemsWithQuantities() {
        if (AppCache.getCartProductOrder() == null) {
            return allItems;
        }

        selectedItems = AppCache.getCartProductOrder();
        // Same list object as allItems, not a copy, so the quantities below are written onto
        // allItems' products.
        List<Product> tmpItems = allItems;

        //tmp init 0 cart qty
        int i = 0;
        for (Product itemDb : allItems) {
            tmpItems.get(i).setCartQty(0);
            i++;
        }

        Set<Integer> keys = selectedItems.keySet();
        for (Integer key : keys) {
            Product stored = selectedItems.get(key);

            i = 0;
            for (Product product : allItems) {
                if (key == product.getId()) {
                    tmpItems.get(i).setCartQty(stored.getCartQty());
                }
                i++;
            }
        }

        // Runs after the quantities are set so the bar matches the cart just read.
        updateTotal();
        return tmpItems;
    }

    private void onLoadDone() {
        runOnUiThread(() -> hideProgress());
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A new dialog is built and shown on each click, replacing the reference in detailDialog;
        // the clicked position is not used.
        View viewDialog = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_preorder_detail, null, false);
        detailDialog = DialogPlus.newDialog(PoBarangDetailAct.this)
                .setContentHolder(new ViewHolder(viewDialog))
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .create();
        detailDialog.show();
    }

    DialogPlus detailDialog;

    /**
     * allItems must be filled first, since getItemsWithQuantities reads it. displayedItems is
     * cleared and refilled rather than reassigned because the adapter holds that exact list.
     */
    public void addItems(List<Product> data) {
        allItems.clear();
        allItems.addAll(data);
        displayedItems.clear();
        displayedItems.addAll(getItemsWithQuantities());

        adapter.notifyDataSetChanged();
    }

    /**
     * A quantity of 0 removes the product's id from the cart; any other quantity stores the
     * product under its id, replacing an earlier entry. The map is saved, then
     * getItemsWithQuantities reads it back from AppCache and updates the quantities on allItems
     * and the total.
     */
    @Override
    public void onCountChanged(Product updatedProduct) {
        if (updatedProduct.getCartQty() == 0) {
            selectedItems.remove(updatedProduct.getId());
        } else {
            selectedItems.put(updatedProduct.getId(), updatedProduct);
        }
        //save to cache
        AppCache.saveCartProductOrder(selectedItems);
        getItemsWithQuantities();
    }
}
