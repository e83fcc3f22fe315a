/*
 * Gson model for one entry of a category list, read from the category_name and category_id JSON
 * keys; both are kept as strings and are null when absent.
 */
package mitra.rri.com.view.stok_barang.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryItem {

    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
