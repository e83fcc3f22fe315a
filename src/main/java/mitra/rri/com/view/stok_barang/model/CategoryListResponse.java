/*
 * Gson wrapper whose data key holds the category items; getData returns null if the response has
 * no data array.
 */
package mitra.rri.com.view.stok_barang.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryListResponse {
    @SerializedName("data")
    @Expose
    private List<CategoryItem> data = null;

    public List<CategoryItem> getData() {
        return data;
    }
}
