/*
 * Wraps four pre-order endpoints as RxJava Observables: the category list, subcategories,
 * pre-order products by category, and order creation. Each method builds a fresh Retrofit client
 * and ApiService. Where the service method takes a URL, it passes a fixed absolute one. Each call
 * subscribes on the computation scheduler and applies no observeOn, so subscribers that touch
 * views must switch threads themselves.
 */
package mitra.rri.com.view.pre_order_barang.api;

import rx.Observable;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.BaseResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.view.pre_order_barang.model.Category;
import mitra.rri.com.view.pre_order_barang.model.OrderRequest;
import mitra.rri.com.view.pre_order_barang.model.ProductListResponse;

public class PreOrderApi {

    public static Observable<ListResponse<Category>> getCategories() {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getCategoryList("https://api2.store.example/v2/category")
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

    public static Observable<ListResponse<Category>> getSubCategories(String id) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getSubCategories("https://api2.store.example/v2/product/category",id)
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

    public static Observable<ProductListResponse> getPoProducts(String token, String catId) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getPreOrderProducts("https://api2.store.example/v2/product/po", token, catId)
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

    /**
     * Unlike the other calls, no URL is passed here, so the endpoint comes from the ApiService
     * declaration; the token and request body are forwarded unchanged.
     */
    public static Observable<BaseResponse> createOrder(String token, OrderRequest request) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .createOrder(token, request)
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }
}
