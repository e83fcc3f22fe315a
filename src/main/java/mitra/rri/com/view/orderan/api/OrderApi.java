/*
 * Exposes the order screens' network calls as RxJava Observables: history, list, detail, accept or
 * reject, PO adjustment, delivery, item updates and a request for adjustment. Each method only
 * forwards its arguments to the matching ApiService method. The request itself runs when the
 * caller subscribes, and results arrive on a computation thread unless the caller adds observeOn.
 * No state is shared between calls.
 */
package mitra.rri.com.view.orderan.api;

import rx.Observable;
import rx.schedulers.Schedulers;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.BaseResponse;
import mitra.rri.com.api.DataResponse;
import mitra.rri.com.view.orderan.detail.OrderDetailResponse;
import mitra.rri.com.view.orderan.detail.OrderSubmitRequest;
import mitra.rri.com.view.orderan.detail.StockInfo;
import mitra.rri.com.view.orderan.model.OrderResponse;

/**
 * Static wrappers that build a new Retrofit client on every call and return the ApiService call
 * after subscribeOn(Schedulers.computation()).
 */
public class OrderApi {

    /**
     * Returns the same response type as getOrderList; only the ApiService endpoint differs.
     */
    public static Observable<OrderResponse> getOrderHistory(String token) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getOrderHistory(token)
                .subscribeOn(Schedulers.computation());

    }

    public static Observable<DataResponse<OrderDetailResponse>> getOrderDetail(String orderId, String token) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getOrderDetail(orderId, token)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * isAccept is 1 to accept the order and 0 to reject it. A null courierId is left out of the
     * form.
     */
    public static Observable<DataResponse<StockInfo>> answerOrder(String orderId, String token, Integer isAccept, Integer courierId, String note) {
        // Forwards to ApiService.acceptOrder for both outcomes, and the StockInfo comes back
        // wrapped in a DataResponse.
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .acceptOrder(orderId, token,isAccept, courierId, note)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * isAdjustment and note pass through unchanged, and only a BaseResponse comes back, with no
     * data payload.
     */
    public static Observable<BaseResponse> submitPoAdjustment(String orderId, String token, Integer isAdjustment, String note) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .adjustPo(orderId, token, isAdjustment, note)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Sends the order id, token and note to ApiService.deliverOrder.
     */
    public static Observable<BaseResponse> markDelivered(String orderId, String token, String note) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .deliverOrder(orderId, token, note)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Takes no separate order id; the request object goes as is to ApiService.updateOrder.
     */
    public static Observable<BaseResponse> saveOrderItems(String token, OrderSubmitRequest request) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .updateOrder(token, request)
                .subscribeOn(Schedulers.computation());

    }

    public static Observable<OrderResponse> getOrderList(String token) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getOrderList(token)
                .subscribeOn(Schedulers.computation());

    }

    /**
     * Calls ApiService.requestAdjustment with only the order id and token, and no note or flag.
     */
    public static Observable<BaseResponse> updateOrderStatus(String orderId, String token) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .requestAdjustment(orderId, token)
                .subscribeOn(Schedulers.computation());

    }
}
