/*
 * Shows one order, fetched by the id passed in the launching intent, and lets the user act on it
 * according to its status and their role. Actions are answering the order (reject, or accept with
 * a courier), advancing it to sending, marking it delivered, confirming or disputing a PO, and
 * editing item quantities. Each action calls an OrderApi observable through RxErrorHandler, hides
 * the loading UI in doOnTerminate and posts the response to the main thread through a
 * runOnUiThread wrapper. Most successful responses call loadOrderDetail again, and bindOrderDetail
 * then redraws the whole screen. The fields orderDetail, items, editMode, couriers and phoneNumber
 * are shared state that the handlers read and bindOrderDetail or showItems rewrite.
 */
package mitra.rri.com.view.orderan.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.api.BaseResponse;
import mitra.rri.com.api.DataResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.cache.AppCache;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.helper.ErrorHelper;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.kurir.model.Kurir;
import mitra.rri.com.view.kurir.presenter.KurirPresenter;
import mitra.rri.com.view.login.model.LoginResponse;
import mitra.rri.com.view.login.model.UserProfile;
import mitra.rri.com.view.orderan.api.OrderApi;

/**
 * Every request path uses showLoadingDialog, hideLoadingDialog and showToast, which this class
 * calls but does not declare.
 */
public class DetailOrderAct extends BaseActivity {
    @BindView(R.id.app_bar) AppBarLayout appBar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.iv_order) CircleImageView ivOrder;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_order_id) TextView tvOrderId;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.tv_total_harga) TextView tvTotalHarga;
    @BindView(R.id.tv_alamat_tujuan) TextView tvAlamatTujuan;
    @BindView(R.id.tv_address_note) TextView tvAddressNote;
    @BindView(R.id.tv_driver) TextView tvDriver;
    @BindView(R.id.tv_date_order) TextView tvDateOrder;
    @BindView(R.id.tv_review) TextView tvReview;
    @BindView(R.id.tv_finish_date) TextView tvFinishDate;
    /**
     * Shows the status text set in bindOrderDetail, with a background colour chosen by
     * updateStatusButton.
     */
    @BindView(R.id.btn_status) Button btnStatus;
    @BindView(R.id.btn_tdk_sesuai) Button btnSesuai;

    @BindView(R.id.con_btn_sesuai) FrameLayout conBtnSesuai;
    @BindView(R.id.tv_status_order) TextView tvStatusOrder;
    @BindView(R.id.fab_call) FloatingActionButton fabCall;
    @BindView(R.id.btn_maps) Button btnShowMaps;
    @BindView(R.id.ll_action_order) LinearLayout llActionOrder;
    @BindView(R.id.ll_accept_order) LinearLayout llAcceptOrder;
    @BindView(R.id.ll_send_order) LinearLayout llSendOrder;
    @BindView(R.id.ll_status) LinearLayout llStatus;

    @BindView(R.id.btn_accept_order) Button btnAcceptOrder;
    @BindView(R.id.btn_reject_order) Button btnRejectOrder;
    @BindView(R.id.btn_send_order) Button btnSendOrder;
    @BindView(R.id.btn_delivery_order) Button btnDeliveryOrder;

    @BindView(R.id.scrollView) NestedScrollView scrollView;
    @BindView(R.id.ll_detail_order) LinearLayout llDetailOrder;
    @BindView(R.id.ll_delivery_order) LinearLayout llDeliveryOrder;

    @BindView(R.id.ll_address_note) LinearLayout llAddressNote;

    @BindView(R.id.ll_edit_detail) LinearLayout llEditDetail;
    @BindView(R.id.btn_edit_detail) Button btnEditDetail;
    @BindView(R.id.btn_cancel_edit_detail) Button btnCancelEditDetail;

    @BindView(R.id.ll_kurir_data) LinearLayout llKurirData;

    @BindView(R.id.fee_delivery) TextView tvFeeDelivery;

    /**
     * Holds the intent extra "id", which getStringExtra returns as null when absent; every
     * OrderApi call except saveOrderItems sends it.
     */
    private String orderId;
    /**
     * Holds the last successfully bound response and is null before that. The edit buttons only
     * get their listeners in showItems, which first runs from bindOrderDetail, so editOrSave
     * always finds this set.
     */
    private OrderDetailResponse orderDetail;
    private SessionManager session;

    @BindView(R.id.ratingBar) RatingBar ratingBar;

    @BindView(R.id.swipe) SwipeRefreshLayout swipeRefresh;

    private int requestCode = 208;
    /**
     * Filled from the customer phone in bindOrderDetail and empty until then; dialCustomer builds
     * its tel: URI from it.
     */
    String phoneNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_order);
        ButterKnife.bind(this);

        // session must be assigned before loadOrderDetail below, because the request reads the
        // token from it. ButterKnife.bind must also run first, because swipeRefresh is used
        // immediately.
        session = new SessionManager(this);
        // Read before loadOrderDetail, which sends it with the token.
        orderId = getIntent().getStringExtra("id");

        // Pull-to-refresh simply reloads; loadOrderDetail turns the spinner on itself, and its
        // doOnTerminate turns it off.
        swipeRefresh.setOnRefreshListener(this::refreshOrderDetail);

        // The detail and courier requests run independently, so couriers stays empty until its
        // response arrives; accepting before then as a non-courier shows the no-courier toast.
        loadOrderDetail();
        loadCouriers();
    }

    private void refreshOrderDetail() {
        loadOrderDetail();
    }

    @OnClick void backListener() {
        finish();
    }

    /**
     * Builds a dialog whose Kirim button sends decision 0 with the typed reason, even if the text
     * is empty.
     */
    @OnClick void rejectOrderListener() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        final EditText edittext = new EditText(this);
        alertDialog.setMessage("Sebutkan alasan mengapa menolak pesanan");
        alertDialog.setTitle("Tolak Pesanan");
        alertDialog.setView(edittext);

        alertDialog.setPositiveButton("Kirim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String note = edittext.getText().toString();

                // A courier (isCourier == 1) sends their own user id; any other user sends null.
                Integer kurirId = null;

                if (AppCache.getUser().getIsCourier() == 1) {
                    kurirId = AppCache.getUser().getUserId();
                }

                submitOrderDecision(0, kurirId, note);
            }
        });

        alertDialog.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * decision is the answer: 0 rejects the order and 1 accepts it. It is passed on to
     * applyAnswerResult so that only a successful reject closes the screen.
     */
    private void submitOrderDecision(int decision, Integer kurirId, String feedback) {
        // The dialog is hidden in doOnTerminate, which runs after success or error, and the hide
        // is posted to the main thread.
        showLoadingDialog();
        // The response goes through handleAnswerResultOnUi so that applyAnswerResult touches views
        // on the main thread.
        OrderApi.answerOrder(orderId, session.getToken(), decision, kurirId, feedback)
                .doOnTerminate(this::dismissLoadingOnUi)
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(response -> handleAnswerResultOnUi(decision, response), this::showAnswerError);
    }

    private void dismissLoadingOnUi() {
        runOnUiThread(this::dismissLoading);
    }

    private void dismissLoading() {
        hideLoadingDialog();
    }

    /**
     * A user with isCourier == 0 must pick one of the loaded couriers. Any other value accepts for
     * themselves with decision 1 and no feedback.
     */
    @OnClick void acceptOrderListener() {
        if (AppCache.getUser().getIsCourier() == 0) {
            if (couriers.size() == 0) {
                showToast("Anda tidak memiliki kurir");
            } else {
                showCourierPicker();
            }
        } else {
            submitOrderDecision(1, AppCache.getUser().getUserId(), null);
        }
    }

    /**
     * Advances the order status; on code 200 handleSendResponse reloads the detail, otherwise it
     * shows the server message.
     */
    @OnClick void sendOrderListener() {
        showLoadingDialog();
        OrderApi.updateOrderStatus(orderId, session.getToken())
                .doOnTerminate(this::dismissLoadingOnUiAfterSend)
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(this::handleSendResponseOnUi, this::showSendError);
    }

    private void dismissLoadingOnUiAfterSend() {
        runOnUiThread(this::dismissLoadingAfterSend);
    }

    private void dismissLoadingAfterSend() {
        hideLoadingDialog();
    }

    @OnClick void deliveryOrderListener() {
        showDeliveryDialog();
    }

    @OnClick void btnTdkSesuai() {
        showNotSuitableDialog();
    }

    /**
     * Confirms the PO with stat 1 and empty feedback; on success applyPoAdjustmentResult hides the
     * PO buttons and reloads.
     */
    @OnClick void onClickSesuai() {
        sendPoAdjustment(1, AppCache.getUser().getUserId(), "");
    }

    /**
     * stat is passed on to applyPoAdjustmentResult: 0 closes the screen on success, and any other
     * value reloads it.
     */
    private void sendPoAdjustment(int stat, Integer uId, String feedback) {
        showLoadingDialog();
        OrderApi.submitPoAdjustment(orderId, session.getToken(), stat, feedback)
                .doOnTerminate(this::dismissLoadingOnUiAfterPoAdjustment)
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(response -> handlePoAdjustmentResultOnUi(stat, response), this::showError);
    }

    private void dismissLoadingOnUiAfterPoAdjustment() {
        runOnUiThread(this::dismissLoadingAfterPoAdjustment);
    }

    private void dismissLoadingAfterPoAdjustment() {
        hideLoadingDialog();
    }

    private void dismissLoadingOnUiAfterDelivery() {
        runOnUiThread(this::dismissLoadingAfterDelivery);
    }

    private void dismissLoadingAfterDelivery() {
        hideLoadingDialog();
    }

    @OnClick void callUser() {
        dialCustomer();
    }

    /**
     * Switches item rows between read-only quantities and +/- controls; cancelEdit and
     * applySaveResult reset it before reloading.
     */
    private Boolean editMode = false;
    /**
     * Set to the list passed to showItems; increaseQty and decreaseQty change its entries by
     * position, and saveEditedItems sends it.
     */
    private List<OrderItem> items = new ArrayList<>();

    /**
     * status arrives in lowercase. Each test asks whether the status is a substring of the
     * literal, so exact names match, and so do fragments. For example "diterima" gives orange, and
     * an empty status matches the first branch and turns blue. An unlisted status such as
     * "dibatalkan" keeps gray. The edit row is shown only for pending and pindahan, while the
     * review and rating are shown here for selesai but never hidden.
     */
    private void updateStatusButton(String status) {
        Drawable d = ContextCompat.getDrawable(this, R.drawable.button_gray_capsule);
        llEditDetail.setVisibility(View.GONE);
        if ("dalam pengiriman".contains(status)) {
            d = ContextCompat.getDrawable(this, R.drawable.button_blue_capsule);
        } else if ("pending".contains(status) || "pindahan".contains(status)) {
            d = ContextCompat.getDrawable(this, R.drawable.button_yellow_capsule);
            llEditDetail.setVisibility(View.VISIBLE);
        } else if ("diterima".contains(status) || "penyesuaian".contains(status)) {
            d = ContextCompat.getDrawable(this, R.drawable.button_orange_capsule);
        } else if ("selesai".contains(status)) {
            tvReview.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
            d = ContextCompat.getDrawable(this, R.drawable.button_green_capsule);
        }

        // setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
            btnStatus.setBackgroundDrawable(d);
        } else {
            btnStatus.setBackground(d);
        }
    }

    private void toggleEditOrSave(View view) {
        editOrSave();
    }

    private void cancelEditClick(View view) {
        cancelEdit();
    }

    /**
     * Rebuilds every row from scratch after removeAllViews, so calling it again after editMode
     * changes redraws the rows in the other mode.
     */
    private void showItems(List<OrderItem> details) {
        items = details;

        btnEditDetail.setText(editMode ? "Simpan" : "Ubah");
        btnCancelEditDetail.setVisibility(editMode ? View.VISIBLE : View.GONE);

        btnEditDetail.setOnClickListener(this::toggleEditOrSave);
        btnCancelEditDetail.setOnClickListener(this::cancelEditClick);

        int x = 0;
        DecimalFormat formatter = AppUtils.createDecimalFormat("#,###");
        llDetailOrder.removeAllViews();
        for (OrderItem item : details) {
            this.items.get(x).setItemId(item.getItemId());

            View viewItem = getLayoutInflater().inflate(R.layout.item_orderan_detail, null);
            final DetailOrderHolder holder = new DetailOrderHolder(viewItem);
            // tvJumlahProduk shows the read-only form such as "3X", while bQty holds the bare
            // number that the +/- handlers parse back.
            holder.tvJumlahProduk.setText(item.getQty() + "X");
            holder.bQty.setText(item.getQty() + "");
            holder.tvNamaBarang.setText(item.getName());
            // The note is hidden only when null; an empty note still takes a visible row.
            holder.tvDescBarang.setVisibility(item.getNote() == null ? View.GONE : View.VISIBLE);
            holder.tvDescBarang.setText(item.getNote());
            // Prices are grouped every three digits by the "#,###" pattern and prefixed with "@
            // Rp".
            holder.tvHarga.setText("@ Rp" + formatter.format(item.getPrice()));

            holder.llEditCount.setVisibility(editMode ? View.VISIBLE : View.GONE);
            holder.tvJumlahProduk.setVisibility(editMode ? View.GONE : View.VISIBLE);

            // Each row's lambdas capture their own copy of the position, which indexes into items.
            final int index = x;
            holder.bDecrease.setOnClickListener(view -> decreaseQty(holder, index, view));
            holder.bIncrease.setOnClickListener(view -> increaseQty(holder, index, view));

            llDetailOrder.addView(viewItem);

            x++;
        }
    }

    private void handlePoAdjustmentResultOnUi(int status, BaseResponse baseResponse) {
        runOnUiThread(() -> applyPoAdjustmentResult(baseResponse, status));
    }

    private void handleAnswerResultOnUi(int status, DataResponse<StockInfo> dataResponse) {
        runOnUiThread(() -> applyAnswerResult(dataResponse, status));
    }

    /**
     * Cases: code 200 with a non-zero status hides the buttons and reloads without a toast. Code
     * 200 with status 0 calls finish and still shows the toast, because finish does not return.
     * Any other code only shows the toast.
     */
    private void applyPoAdjustmentResult(BaseResponse baseResponse, int status) {
        if (baseResponse.getMeta().getCode() == 200) {
            conBtnSesuai.setVisibility(View.GONE);

            if (status != 0) {
                loadOrderDetail();
                return;
            }
            finish();
        }

        showToast(baseResponse.getMeta().getMessage());
    }

    /**
     * The server message is always shown; only code 200 acts, with decision 0 closing the screen
     * and 1 reloading it.
     */
    private void applyAnswerResult(DataResponse<StockInfo> dataResponse, int status) {
        showToast(dataResponse.getMeta().getMessage());

        if (dataResponse.getMeta().getCode() == 200) {
            StockInfo data = dataResponse.getData();
            data.getIsStock();

            if (status == 0) {
                finish();
            } else {
                loadOrderDetail();
            }
        }
    }

    private void handleDeliveryResponseOnUi(BaseResponse baseResponse) {
        runOnUiThread(() -> handleDeliveryResponse(baseResponse));
    }

    private void handleCourierResponseOnUi(ListResponse<Kurir> listResponse) {
        runOnUiThread(() -> handleCourierResponse(listResponse));
    }

    private void handleDetailResponseOnUi(DataResponse<OrderDetailResponse> response) {
        runOnUiThread(() -> handleDetailResponse(response));
    }

    private void stopRefreshOnUi() {
        runOnUiThread(this::stopRefresh);
    }

    private void stopRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Reads the current count back from the button text and caps it at 99, so pressing at 99
     * changes nothing.
     */
    private void increaseQty(DetailOrderHolder holder, int pos, View view) {
        int bQty = Integer.parseInt(holder.bQty.getText().toString());
        if (bQty < 99) {
            bQty++;
            holder.bQty.setText(bQty + "");
            items.get(pos).setQty(bQty);
        }
    }

    /**
     * Couriers reach this with an empty message; other users send the text typed in
     * showDeliveryDialog.
     */
    private void submitDeliveryMessage(String message) {
        showLoadingDialog();
        OrderApi.markDelivered(orderId, session.getToken(), message)
                .doOnTerminate(this::dismissLoadingOnUiAfterDelivery)
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(this::handleDeliveryResponseOnUi, this::showDeliveryError);
    }

    private List<Kurir> couriers = new ArrayList<>();

    /**
     * Uses a fresh SessionManager for the token and shows no loading UI; on success the list
     * replaces couriers in handleCourierResponse.
     */
    private void loadCouriers() {
        KurirPresenter.fetchKurirList(new SessionManager(this).getToken())
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(this::handleCourierResponseOnUi, this::showCourierError);
    }

    /**
     * Stops at 0, so a quantity of 0 can be kept and sent by saveEditedItems.
     */
    private void decreaseQty(DetailOrderHolder holder, int pos, View view) {
        int bQty = Integer.parseInt(holder.bQty.getText().toString());
        if (bQty > 0) {
            bQty--;
            holder.bQty.setText(bQty + "");
            items.get(pos).setQty(bQty);
        }
    }

    /**
     * Runs after updateAcceptButtons and only hides rows, so it overrides whatever that method
     * showed. Nothing happens if no profile is cached.
     */
    private void updateButtonVisibility(OrderDetailResponse orderDetailResponse) {
        LoginResponse tempProfile = Singleton.getInstance().getProfile();
        OrderDetailResponse.OrderInfo tempOrder = orderDetailResponse.getOrder();

        if (tempProfile == null) return;
        if (tempProfile.getData() == null) return;

        String tempStatus = tempOrder.getStatus().toLowerCase();

        // Only the assigned courier may send or deliver an accepted order
        if (("diterima".contains(tempStatus) || "penyesuaian".contains(tempStatus))
                && (tempProfile.getData().getUserId() != orderDetailResponse.getOrder().getCourierId())) {
            llSendOrder.setVisibility(View.GONE);
            llDeliveryOrder.setVisibility(View.GONE);
        }

        // A PO order hides the rating, review, courier data and all three action rows, whatever
        // the status.
        if (tempOrder.getIsPo() == 1) {
            ratingBar.setVisibility(View.GONE);
            tvReview.setVisibility(View.GONE);
            llKurirData.setVisibility(View.GONE);
            llAcceptOrder.setVisibility(View.GONE);
            llSendOrder.setVisibility(View.GONE);
            llDeliveryOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike updateStatusButton, these checks use exact equality. For example, a courier viewing
     * "dalam pengiriman" gets only the delivery row, while anyone viewing "pending" gets the
     * accept row.
     */
    private void updateAcceptButtons(OrderDetailResponse orderDetailResponse) {
        LoginResponse tempProfile = Singleton.getInstance().getProfile();
        OrderDetailResponse.OrderInfo tempOrder = orderDetailResponse.getOrder();

        if (tempProfile == null) return;
        if (tempProfile.getData() == null) return;

        UserProfile profile = tempProfile.getData();
        String status = tempOrder.getStatus().toLowerCase();

        int visibility;

        if (profile.getIsCourier() == 1 && (status.equals("diterima") || status.equals("penyesuaian"))) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        llAcceptOrder.setVisibility(status.equals("pending") || status.equals("pindahan")
                ? View.VISIBLE : View.GONE);

        llSendOrder.setVisibility(visibility);
        llDeliveryOrder.setVisibility(profile.getIsCourier() == 1 && tempOrder.getStatus().toLowerCase().equals("dalam pengiriman") ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Fills the views first, then runs the status colour, item rows and button rules in that
     * order; updateButtonVisibility must stay last because its hides override the earlier rules.
     */
    private void bindOrderDetail(OrderDetailResponse orderDetailResponse) {
        orderDetail = orderDetailResponse;

        DecimalFormat formatter = AppUtils.createDecimalFormat("#,###");
        OrderDetailResponse.OrderInfo order = orderDetailResponse.getOrder();
        phoneNumber = order.getCustomerPhone();

        String address = order.getCustomerAddress();
        String addressNote = order.getAddressNote();
        // Converts the finish date from the pattern yyyy-MM-dd HH:mm:ss to dd MMM yyyy HH:mm for
        // display.
        String finishDate = AppUtils.reformatDate(order.getFinishDate(),
                "yyyy-MM-dd HH:mm:ss",
                "dd MMM yyyy HH:mm");

        btnStatus.setText(order.getStatus());
        tvAlamatTujuan.setText(address);

        tvAddressNote.setText(order.getAddressNote());
        tvDriver.setText(order.getCourierName());
        tvDateOrder.setText(AppUtils.getRelativeTime(order.getOrderDate() + ""));

        tvName.setText(order.getCustomerName());

        tvOrderId.setText("Order ID RRI " + order.getOrderCode());

        tvTotalHarga.setText("Rp" + formatter.format(order.getTotalPrice()));

        tvPhone.setText("Nomor Telepon : " + phoneNumber);
        tvFinishDate.setText("Transaksi Selesai : " + finishDate);
        tvFeeDelivery.setText("Rp" + formatter.format(order.getFeeDelivery()));

        tvPhone.setVisibility(TextUtils.isEmpty(phoneNumber) ? View.GONE : View.VISIBLE);
        llAddressNote.setVisibility(TextUtils.isEmpty(addressNote) ? View.GONE : View.VISIBLE);
        // The finish date shows only when it is non-empty and the lowercase status is a substring
        // of "selesai".
        tvFinishDate.setVisibility(TextUtils.isEmpty(finishDate) || !"selesai".contains(order.getStatus().toLowerCase()) ? View.GONE : View.VISIBLE);

        if (order.getReviews() != null) {
            tvReview.setText("\"" + order.getReviews() + "\"");
        }

        // These two label overrides test the other way round, asking whether the status contains
        // the word. A "penyesuaian" order reads "Diterima" and a pending one reads "Konfirmasi".
        if (order.getStatus().toLowerCase().contains("penyesuaian")) {
            btnStatus.setText("Diterima");
        }

        if(order.getStatus().toLowerCase().contains("pending")) {
            btnStatus.setText("Konfirmasi");
        }

        ratingBar.setRating(order.getStars());

        btnShowMaps.setOnClickListener(view -> openMaps(order, view));

        // The call button is hidden on every bind, though its listener is still attached.
        fabCall.setVisibility(View.GONE);
        fabCall.setOnClickListener(this::callCustomer);

        com.bumptech.glide.Glide.with(this)
                .load(order.getImage())
                .placeholder(R.drawable.icon_user_profile_default_white)
                .dontAnimate()
                .into(ivOrder);

        // Hides the note text itself as well as llAddressNote, which was already hidden above for
        // an empty note.
        if (order.getAddressNote() == null || order.getAddressNote().isEmpty()) {
            tvAddressNote.setVisibility(View.GONE);
        }

        // Lowercased because updateStatusButton compares against lowercase literals.
        updateStatusButton(order.getStatus().toLowerCase());
        showItems(orderDetailResponse.getDetails());

        updateAcceptButtons(orderDetailResponse);
        updateButtonVisibility(orderDetailResponse);
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Sends stat 0 with the typed reason; on success applyPoAdjustmentResult closes the screen.
     */
    private void submitNotSuitableReason(EditText edittext, DialogInterface dialog, int which) {
        String note = edittext.getText().toString();

        int userId;

        userId = AppCache.getUser().getUserId();
        sendPoAdjustment(0, userId, note);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call. Any
     * exception, such as no app handling the intent, is printed and otherwise ignored.
     */
    private void dialCustomer() {
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNumber));
            startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callCustomer(View view) {
        dialCustomer();
    }

    /**
     * Builds a geo: URI centred on the customer's coordinates, with a q query labelled by the
     * customer name so a maps app drops a named pin.
     */
    private void openMaps(OrderDetailResponse.OrderInfo order, View view) {
        double lat = order.getCustomerLatitude();
        double lng = order.getCustomerLongitude();

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:"+lat+","+lng+"?q="+lat+","+lng+"("+order.getCustomerName()+")"));
        startActivity(intent);
    }

    /**
     * The adapter is filled in the same order as couriers, so the tapped position idx indexes
     * couriers directly.
     */
    private void showCourierPicker() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setTitle("Pilih Kurir");

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_selectable_list_item);

        for (Kurir kurir : couriers) {
            arrayAdapter.add(kurir.getFullName());
        }

        builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int idx) {
                submitOrderDecision(1, couriers.get(idx).getKurirId(), null);
            }
        });

        AlertDialog alertDialog = builderSingle.create();
        ListView listView = alertDialog.getListView();
        listView.setDivider(new ColorDrawable(Color.GRAY));
        listView.setDividerHeight(1);
        alertDialog.show();
    }

    /**
     * A courier marks delivery at once with an empty message; other users first type a message for
     * the customer.
     */
    private void showDeliveryDialog() {
        if (Singleton.getInstance().getProfile().getData().getIsCourier() == 1) {
            submitDeliveryMessage("");
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            final EditText input = new EditText(this);

            alert.setMessage("Tinggalkan pesan kepada customer");
            alert.setTitle("Pesanan Dikirimkan");
            alert.setView(input);

            alert.setPositiveButton("Kirim", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    String message = input.getText().toString();
                    submitDeliveryMessage(message);
                }
            });

            alert.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alert.show();
        }
    }

    private void showNotSuitableDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        final EditText edittext = new EditText(this);
        alertDialog.setMessage("Sebutkan alasan mengapa PO tidak sesuai pesanan");
        alertDialog.setTitle("Pesanan Tidak Sesuai");
        alertDialog.setView(edittext);

        alertDialog.setPositiveButton("Kirim", (dialog, which) -> submitNotSuitableReason(edittext, dialog, which));

        alertDialog.setNegativeButton("Batal", (dialog, which) -> dismissDialog(dialog, which));

        alertDialog.show();
    }

    /**
     * On a non-200 response only the message is shown and the previously bound data stays on
     * screen.
     */
    private void loadOrderDetail() {
        swipeRefresh.setRefreshing(true);
        OrderApi.getOrderDetail(orderId, session.getToken())
                .doOnTerminate(this::stopRefreshOnUi)
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(this::handleDetailResponseOnUi, this::showRefreshError);
    }

    /**
     * Discards local quantity changes by reloading from the server; editMode is cleared first so
     * the reload draws read-only rows.
     */
    private void cancelEdit() {
        editMode = false;
        loadOrderDetail();
    }

    /**
     * The first press enters edit mode and redraws the rows from orderDetail; the second press
     * saves.
     */
    private void editOrSave() {
        if (editMode) {
            saveEditedItems();
        } else {
            editMode = true;
            showItems(orderDetail.getDetails());
        }
    }

    /**
     * Sends the order's ordersId together with the items list, including any quantities changed
     * with the +/- buttons.
     */
    private void saveEditedItems() {
        OrderSubmitRequest orderRequest = new OrderSubmitRequest();
        orderRequest.setOrderId(orderDetail.getOrder().getOrdersId());
        orderRequest.setDetails(items);

        showLoadingDialog();
        OrderApi.saveOrderItems(session.getToken(), orderRequest)
                .doOnTerminate(this::dismissLoadingOnUiAfterSave)
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(this::handleSaveResultOnUi, this::showSaveError);
    }

    private void dismissLoadingOnUiAfterSave() {
        runOnUiThread(this::dismissLoadingAfterSave);
    }

    private void dismissLoadingAfterSave() {
        hideLoadingDialog();
    }

    private void handleSaveResultOnUi(BaseResponse response) {
        runOnUiThread(() -> applySaveResult(response));
    }

    private void showSaveError(Throwable throwable) {
        throwable.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(throwable));
    }

    private void showRefreshError(Throwable throwable) {
        throwable.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(throwable));
    }

    /**
     * On code 200 the server list replaces couriers, which acceptOrderListener and
     * showCourierPicker read.
     */
    private void handleCourierResponse(ListResponse<Kurir> kurirListResponse) {
        if (kurirListResponse.getMeta().getCode() == 200) {
            couriers = kurirListResponse.getData();
        } else {
            showToast(kurirListResponse.getMeta().getMessage());
        }
    }

    private void showCourierError(Throwable throwable) {
        throwable.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(throwable));
    }

    private void handleSendResponseOnUi(BaseResponse baseResponse) {
        runOnUiThread(() -> handleSendResponse(baseResponse));
    }

    private void handleDetailResponse(DataResponse<OrderDetailResponse> detailResponse) {
        if (detailResponse.getMeta().getCode() == 200) {
            bindOrderDetail(detailResponse.getData());
        } else {
            showToast(detailResponse.getMeta().getMessage());
        }
    }

    private void showAnswerError(Throwable throwable) {
        throwable.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(throwable));
    }

    private void handleSendResponse(BaseResponse baseResponse) {
        if (baseResponse.getMeta().getCode() == 200) {
            loadOrderDetail();
        } else {
            showToast(baseResponse.getMeta().getMessage());
        }
    }

    /**
     * Does not check the response code: it always shows the message, leaves edit mode and reloads
     * from the server.
     */
    private void applySaveResult(BaseResponse response) {
        showToast(response.getMeta().getMessage());
        editMode = false;
        loadOrderDetail();
    }

    /**
     * On code 200 the reload redraws the status and action rows for the delivered order.
     */
    private void handleDeliveryResponse(BaseResponse baseResponse) {
        if (baseResponse.getMeta().getCode() == 200) {
            loadOrderDetail();
        } else {
            showToast(baseResponse.getMeta().getMessage());
        }
    }

    private void showError(Throwable throwable) {
        throwable.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(throwable));
    }

    private void showSendError(Throwable throwable) {
        throwable.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(throwable));
    }

    private void showDeliveryError(Throwable throwable) {
        throwable.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(throwable));
    }
}
