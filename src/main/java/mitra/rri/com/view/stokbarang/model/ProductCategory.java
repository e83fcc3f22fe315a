/*
 * One category from the stock response: its display name comes from the JSON key
 * product_categories and its products from products, which stays null when that key is absent.
 */
package mitra.rri.com.view.stokbarang.model;

import java.util.List;

public class ProductCategory extends StockItem {

    @com.google.gson.annotations.SerializedName(value = "product_categories")
    @com.google.gson.annotations.Expose
    private String categoryName;

    @com.google.gson.annotations.SerializedName(value = "products")
    @com.google.gson.annotations.Expose
    private List<Product> products = null;

    public String getCategoryName() {
        return categoryName;
    }

    public List<Product> getProducts() {
        return products;
    }

}
