/*
 * Body of the pre-order product call: the product list under data and a banner string; either is
 * null when its key is missing from the response.
 */
package mitra.rri.com.view.pre_order_barang.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponse {

    @SerializedName("data") private List<Product> data;
    @SerializedName("banner") private String banner;

    public List<Product> getData() {
        return data;
    }

    public String getBanner() {
        return banner;
    }
}
