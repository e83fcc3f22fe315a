package mitra.rri.com.view.stokbarang.remote;

import g.d_2;
import scheduler.a_2;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.BaseResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.view.stokbarang.model.ProductCategory;
import mitra.rri.com.view.stokbarang.model.StockResponse;

/**
 * Holds no state; each call obtains the service from ApiClient.createRetrofit() again.
 */
public class StockRemoteApi {
    /**
     * Passes token and branchCode unchanged to getStokProducts.
     */
    public static d_2<ListResponse<ProductCategory>> fetchStockList(String token, String branchCode) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .getStokProducts(token, branchCode)
                .b(a_2.a());
    }

    /**
     * Sends stockResponse through updatePoProduct, so the caller gets back only a BaseResponse.
     */
    public static d_2<BaseResponse> submitStock(String token, StockResponse stockResponse) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .updatePoProduct(token, stockResponse)
                .b(a_2.a());
    }
}
