package mitra.rri.com.view.stokbarang.model;

import java.util.List;

/**
 * One category from the stock response; products stays null if the JSON has no products.
 */
public class ProductCategory extends StockItem {

    @com.google.gson.a.c_2(a = "product_categories")
    @com.google.gson.a.a_2
    private String categoryName;

    @com.google.gson.a.c_2(a = "products")
    @com.google.gson.a.a_2
    private List<Product> products = null;

    public String getCategoryName() {
        return categoryName;
    }

    public List<Product> getProducts() {
        return products;
    }

}
