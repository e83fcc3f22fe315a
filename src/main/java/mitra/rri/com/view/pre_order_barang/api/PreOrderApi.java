package mitra.rri.com.view.pre_order_barang.api;

import g.d_2;

import mitra.rri.com.network.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.BaseResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.view.pre_order_barang.model.Category;
import mitra.rri.com.view.pre_order_barang.model.OrderRequest;
import mitra.rri.com.view.pre_order_barang.model.ProductListResponse;

/**
 * Every method builds a new Retrofit client through ApiClient on each call. Nothing is shared
 * between calls.
 */
public class PreOrderApi {

    public static d_2<ListResponse<Category>> getCategories() {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .getPreOrderPage("https://api2.store.example/v2/category")
                .b(g.g.a_2.a());
    }

    public static d_2<ListResponse<Category>> getProductsByCategory(String id) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .getPreOrderList("https://api2.store.example/v2/product/category",id)
                .b(g.g.a_2.a());
    }

    /**
     * Needs the auth token as well as the category id. The body parses into ProductListResponse,
     * so callers get both data and banner.
     */
    public static d_2<ProductListResponse> getPoProducts(String token, String catId) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .getPreOrderProducts("https://api2.store.example/v2/product/po", token, catId)
                .b(g.g.a_2.a());
    }

    /**
     * The OrderRequest goes out as built, so set every field before calling.
     */
    public static d_2<BaseResponse> createOrder(String token, OrderRequest request) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .createOrder(token, request)
                .b(g.g.a_2.a());
    }
}
