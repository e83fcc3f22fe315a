/*
 * Wraps two stock endpoints of ApiService as Observables, one fetching product categories for a
 * category id and one submitting a stock update; each call obtains its service through
 * ApiClient.createRetrofit and moves subscription onto the computation scheduler.
 */
package mitra.rri.com.view.stokbarang.remote;

import rx.Observable;
import rx.schedulers.Schedulers;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.BaseResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.view.stokbarang.model.ProductCategory;
import mitra.rri.com.view.stokbarang.model.StockUpdateRequest;

public class StockRemoteApi {
    /**
     * Passes token and categoryId unchanged to getStokProducts.
     */
    public static Observable<ListResponse<ProductCategory>> fetchStockList(String token, String categoryId) {
        // subscribeOn only sets where subscription starts, so observing results on another thread
        // is left to the caller.
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getStokProducts(token, categoryId)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Sends stockRequest through updatePoProduct, so the caller gets back only a BaseResponse.
     */
    public static Observable<BaseResponse> submitStock(String token, StockUpdateRequest stockRequest) {
        // Built the same way as fetchStockList, so any change to client setup or scheduler belongs
        // in both methods.
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .updatePoProduct(token, stockRequest)
                .subscribeOn(Schedulers.computation());
    }
}
