/*
 * Connects the order-detail screen's layout to DetailOrderAct. The constructor looks up each view
 * by id under source and stores it in the matching activity field. It also attaches debounced
 * click listeners that forward taps to the activity's handler methods. The eight clickable views
 * are also kept in this binding's own fields so that unbind() can detach their listeners later.
 * unbind() may run only once; afterwards every activity field set here is null and no bound view
 * calls back into the activity.
 */
package mitra.rri.com.view.orderan.detail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.R;

public class DetailOrderAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); that null is how a second unbind() call is detected and rejected.
     */
    private DetailOrderAct target;

    /**
     * Clickable views are kept here only so unbind() can remove their listeners. ivCall and
     * btnTdkSesuai have no field on the activity, so viewIvCall and viewBtnTdkSesuai are the only
     * references to them.
     */
    private View viewIvBack;
    private View viewBtnRejectOrder;
    private View viewBtnAcceptOrder;
    private View viewBtnDeliveryOrder;
    private View viewBtnSendOrder;
    private View viewBtnSesuai;
    private View viewIvCall;
    private View viewBtnTdkSesuai;

    /**
     * Every lookup is required. If the layout under source lacks any of these ids, or holds one as
     * a different view type, construction fails with an exception built from the description
     * string instead of leaving a null field.
     */
    public DetailOrderAct_ViewBinding(DetailOrderAct target, View source) {
        this.target = target;

        // view is reused for each clickable lookup: it is found once, cast into the typed activity
        // field, remembered in a view* field, then given its listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backListener'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Each anonymous listener captures target, so the view keeps the activity reachable until
        // unbind() clears the listener. The debouncing base ignores a tap on any debounced view
        // until the reset posted after the previous tap has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backListener();
            }
        });
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.tvStatusOrder = Utils.findRequiredViewAsType(source, R.id.tvStatusOrder, "field 'tvStatusOrder'", TextView.class);
        target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btnStatus, "field 'btnStatus'", Button.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
        target.ivOrder = Utils.findRequiredViewAsType(source, R.id.ivOrder, "field 'ivOrder'", CircleImageView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvDateOrder = Utils.findRequiredViewAsType(source, R.id.tvDateOrder, "field 'tvDateOrder'", TextView.class);
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
        target.btnShowMaps = Utils.findRequiredViewAsType(source, R.id.btnShowMaps, "field 'btnShowMaps'", Button.class);
        target.tvTotalHarga = Utils.findRequiredViewAsType(source, R.id.tvTotalHarga, "field 'tvTotalHarga'", TextView.class);
        target.tvAlamatTujuan = Utils.findRequiredViewAsType(source, R.id.tvAlamatTujuan, "field 'tvAlamatTujuan'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvFinishDate = Utils.findRequiredViewAsType(source, R.id.tvFinishDate, "field 'tvFinishDate'", TextView.class);
        target.llDetailOrder = Utils.findRequiredViewAsType(source, R.id.llDetailOrder, "field 'llDetailOrder'", LinearLayout.class);
        // Reject and accept have separate handlers, but the debounce state is shared by all these
        // listeners. A reject tap followed at once by an accept tap therefore delivers only the
        // first.
        view = Utils.findRequiredView(source, R.id.btnRejectOrder, "field 'btnRejectOrder' and method 'rejectOrderListener'");
        target.btnRejectOrder = Utils.castView(view, R.id.btnRejectOrder, "field 'btnRejectOrder'", Button.class);
        viewBtnRejectOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rejectOrderListener();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAcceptOrder, "field 'btnAcceptOrder' and method 'acceptOrderListener'");
        target.btnAcceptOrder = Utils.castView(view, R.id.btnAcceptOrder, "field 'btnAcceptOrder'", Button.class);
        viewBtnAcceptOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.acceptOrderListener();
            }
        });
        target.llAcceptOrder = Utils.findRequiredViewAsType(source, R.id.llAcceptOrder, "field 'llAcceptOrder'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnDeliveryOrder, "field 'btnDeliveryOrder' and method 'deliveryOrderListener'");
        target.btnDeliveryOrder = Utils.castView(view, R.id.btnDeliveryOrder, "field 'btnDeliveryOrder'", Button.class);
        viewBtnDeliveryOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deliveryOrderListener();
            }
        });
        target.llDeliveryOrder = Utils.findRequiredViewAsType(source, R.id.llDeliveryOrder, "field 'llDeliveryOrder'", LinearLayout.class);
        // This id is written in snake case while the field is not, so renaming the id in the
        // layout means changing this lookup too.
        target.llAddressNote = Utils.findRequiredViewAsType(source, R.id.ll_address_note, "field 'llAddressNote'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnSendOrder, "field 'btnSendOrder' and method 'sendOrderListener'");
        target.btnSendOrder = Utils.castView(view, R.id.btnSendOrder, "field 'btnSendOrder'", Button.class);
        viewBtnSendOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendOrderListener();
            }
        });
        target.llSendOrder = Utils.findRequiredViewAsType(source, R.id.llSendOrder, "field 'llSendOrder'", LinearLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvReview = Utils.findRequiredViewAsType(source, R.id.tvReview, "field 'tvReview'", TextView.class);
        target.tvAddressNote = Utils.findRequiredViewAsType(source, R.id.tvAddressNote, "field 'tvAddressNote'", TextView.class);
        target.tvFeeDelivery = Utils.findRequiredViewAsType(source, R.id.tvFeeDelivery, "field 'tvFeeDelivery'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.btnCancelEditDetail = Utils.findRequiredViewAsType(source, R.id.btnCancelEditDetail, "field 'btnCancelEditDetail'", Button.class);
        target.btnEditDetail = Utils.findRequiredViewAsType(source, R.id.btnEditDetail, "field 'btnEditDetail'", Button.class);
        target.llActionOrder = Utils.findRequiredViewAsType(source, R.id.llActionOrder, "field 'llActionOrder'", LinearLayout.class);
        target.llEditDetail = Utils.findRequiredViewAsType(source, R.id.llEditDetail, "field 'llEditDetail'", LinearLayout.class);
        target.llKurirData = Utils.findRequiredViewAsType(source, R.id.llKurirData, "field 'llKurirData'", LinearLayout.class);
        // The container is bound as a plain field with no listener; taps are handled on btnSesuai
        // itself.
        target.conBtnSesuai = Utils.findRequiredViewAsType(source, R.id.conBtnSesuai, "field 'conBtnSesuai'", FrameLayout.class);
        // Tapping btnSesuai calls target.onClickSesuai(). That is a separate method from
        // btnTdkSesuai(), which is bound to btnTdkSesuai below.
        view = Utils.findRequiredView(source, R.id.btnSesuai, "field 'btnSesuai' and method 'onClickSesuai'");
        target.btnSesuai = Utils.castView(view, R.id.btnSesuai, "field 'btnSesuai'", Button.class);
        viewBtnSesuai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSesuai();
            }
        });
        // fabCall is stored without a listener; the call action is wired to ivCall below.
        target.fabCall = Utils.findRequiredViewAsType(source, R.id.fabCall, "field 'fabCall'", FloatingActionButton.class);
        // ivCall is bound by method only, so the description names just callUser and the activity
        // gets no field for this view.
        view = Utils.findRequiredView(source, R.id.ivCall, "method 'callUser'");
        viewIvCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callUser();
            }
        });
        // Like ivCall, only the handler is bound here; after construction this view is reachable
        // only through viewBtnTdkSesuai.
        view = Utils.findRequiredView(source, R.id.btnTdkSesuai, "method 'btnTdkSesuai'");
        viewBtnTdkSesuai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnTdkSesuai();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is cleared, so the rest of the method can
        // still null the activity's fields while any later call sees null and throws.
        DetailOrderAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the inflated views, so the old
        // view tree is no longer held through them.
        target.toolbar = null;
        target.ivBack = null;
        target.appBar = null;
        target.tvStatusOrder = null;
        target.btnStatus = null;
        target.llStatus = null;
        target.ivOrder = null;
        target.tvOrderId = null;
        target.tvName = null;
        target.tvDateOrder = null;
        target.tvDriver = null;
        target.btnShowMaps = null;
        target.tvTotalHarga = null;
        target.tvAlamatTujuan = null;
        target.tvPhone = null;
        target.tvFinishDate = null;
        target.llDetailOrder = null;
        target.btnRejectOrder = null;
        target.btnAcceptOrder = null;
        target.llAcceptOrder = null;
        target.btnDeliveryOrder = null;
        target.llDeliveryOrder = null;
        target.llAddressNote = null;
        target.btnSendOrder = null;
        target.llSendOrder = null;
        target.ratingBar = null;
        target.tvReview = null;
        target.tvAddressNote = null;
        target.tvFeeDelivery = null;
        target.scrollView = null;
        target.swipeRefresh = null;
        target.btnCancelEditDetail = null;
        target.btnEditDetail = null;
        target.llActionOrder = null;
        target.llEditDetail = null;
        target.llKurirData = null;
        target.conBtnSesuai = null;
        target.btnSesuai = null;
        target.fabCall = null;

        // Each listener holds the activity, so leaving it on a view that outlives the activity
        // would keep the activity reachable and still able to receive handler calls.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtnRejectOrder.setOnClickListener(null);
        viewBtnRejectOrder = null;
        viewBtnAcceptOrder.setOnClickListener(null);
        viewBtnAcceptOrder = null;
        viewBtnDeliveryOrder.setOnClickListener(null);
        viewBtnDeliveryOrder = null;
        viewBtnSendOrder.setOnClickListener(null);
        viewBtnSendOrder = null;
        viewBtnSesuai.setOnClickListener(null);
        viewBtnSesuai = null;
        viewIvCall.setOnClickListener(null);
        viewIvCall = null;
        viewBtnTdkSesuai.setOnClickListener(null);
        viewBtnTdkSesuai = null;
    }
}
