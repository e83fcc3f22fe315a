/*
 * Gson-mapped category item read from the category and subcategory lists; its fields are set only
 * by deserialization, with id 0 when the key is absent.
 */
package mitra.rri.com.view.pre_order_barang.model;

import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("image") private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
