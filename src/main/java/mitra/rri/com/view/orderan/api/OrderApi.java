package mitra.rri.com.view.orderan.api;

import g.d_2;
import scheduler.a_2;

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
 * after b(a_2.a()). The wrapper names differ from the ApiService methods they call, so check the
 * callee before reusing one.
 */
public class OrderApi {

    public static d_2<OrderResponse> getOrders(String imei) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .getOrderHistory(imei)
                .b(a_2.a());

    }

    public static d_2<DataResponse<OrderDetailResponse>> getOrderDetail(String imei, String orderId) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .getOrderDetail(imei, orderId)
                .b(a_2.a());
    }

    /**
     * Calls ApiService.acceptOrder. page and limit are Integer, so callers may pass null.
     */
    public static d_2<DataResponse<StockInfo>> getFilteredOrders(String imei, String key, Integer page, Integer limit, String storeID) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .acceptOrder(imei, key,page, limit, storeID)
                .b(a_2.a());
    }

    /**
     * Calls ApiService.adjustPo, passing the store id first and imei second, unlike the other
     * wrappers.
     */
    public static d_2<BaseResponse> searchOrders(String storeId, String imei, Integer orderId, String key) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .adjustPo(storeId, imei, orderId, key)
                .b(a_2.a());
    }

    public static d_2<BaseResponse> confirmOrder(String imei, String courierId, String dest) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .deliverOrder(imei, courierId, dest)
                .b(a_2.a());
    }

    /**
     * Calls ApiService.updateOrder with key and the OrderSubmitRequest.
     */
    public static d_2<BaseResponse> getOrdersByFilter(String key, OrderSubmitRequest request) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .updateOrder(key, request)
                .b(a_2.a());

    }

    public static d_2<OrderResponse> getOrderHistory(String key) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .getOrderList(key)
                .b(a_2.a());

    }

    public static d_2<BaseResponse> updateOrderStatus(String key, String orderId) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .requestAdjustment(key, orderId)
                .b(a_2.a());

    }
}
