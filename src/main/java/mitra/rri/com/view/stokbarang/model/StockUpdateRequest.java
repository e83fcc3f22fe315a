/*
 * Holds the Product list sent on stock submit. Only a setter exists, so Gson reads the field
 * during serialization, and @Expose keeps it when Gson excludes unexposed fields.
 */
package mitra.rri.com.view.stokbarang.model;

import java.util.List;

/**
 * Submit body: the flat list of products under "data".
 */
public class StockUpdateRequest {

    @com.google.gson.annotations.SerializedName(value = "data")
    @com.google.gson.annotations.Expose
    private List<Product> data;

    public void setData(List<Product> data) {
        this.data = data;
    }


}
