/*
 * Gson model for a named group of stock products, mapping category_name and a products list. It is
 * nested inside CategoryGroup.details, and products stays null when the key is absent.
 */
package mitra.rri.com.view.stok_barang.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductGroup {

    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("products")
    @Expose
    private List<StockProduct> products = null;

    public String getCategoryName() {
        return categoryName;
    }

    public List<StockProduct> getProducts() {
        return products;
    }
}
