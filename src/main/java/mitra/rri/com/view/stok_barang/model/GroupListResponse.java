/*
 * Gson wrapper whose data key holds the grouped categories returned for the product listing;
 * getData is null when data is missing.
 */
package mitra.rri.com.view.stok_barang.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupListResponse {

    @SerializedName("data")
    @Expose
    private List<CategoryGroup> data = null;


    public List<CategoryGroup> getData() {
        return data;
    }
}
