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
 * after subscribeOn(Schedulers.computation()). The wrapper names differ from the ApiService methods
 * they call, so check the callee before reusing one.
 */
public class OrderApi {

    public static Observable<OrderResponse> getOrders(String imei) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getOrderHistory(imei)
                .subscribeOn(Schedulers.computation());

    }

    public static Observable<DataResponse<OrderDetailResponse>> getOrderDetail(String imei, String orderId) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getOrderDetail(imei, orderId)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Calls ApiService.acceptOrder. page and limit are Integer, so callers may pass null.
     */
    public static Observable<DataResponse<StockInfo>> getFilteredOrders(String imei, String key, Integer page, Integer limit, String storeID) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .acceptOrder(imei, key,page, limit, storeID)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Calls ApiService.adjustPo, passing the store id first and imei second, unlike the other
     * wrappers.
     */
    public static Observable<BaseResponse> searchOrders(String storeId, String imei, Integer orderId, String key) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .adjustPo(storeId, imei, orderId, key)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> confirmOrder(String imei, String courierId, String dest) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .deliverOrder(imei, courierId, dest)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Calls ApiService.updateOrder with key and the OrderSubmitRequest.
     */
    public static Observable<BaseResponse> getOrdersByFilter(String key, OrderSubmitRequest request) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .updateOrder(key, request)
                .subscribeOn(Schedulers.computation());

    }

    public static Observable<OrderResponse> getOrderHistory(String key) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getOrderList(key)
                .subscribeOn(Schedulers.computation());

    }

    public static Observable<BaseResponse> updateOrderStatus(String key, String orderId) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .requestAdjustment(key, orderId)
                .subscribeOn(Schedulers.computation());

    }
}
