/*
 * Gson model for one category in a grouped listing: its category_name and a details list of
 * ProductGroup entries, which stays null when the JSON has no details key.
 */
package mitra.rri.com.view.stok_barang.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryGroup {

    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("details")
    @Expose
    private List<ProductGroup> details = null;


    public String getCategoryName() {
        return categoryName;
    }

    public List<ProductGroup> getDetails() {
        return details;
    }
}
