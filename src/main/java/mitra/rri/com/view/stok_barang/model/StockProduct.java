/*
 * Stock entry that adds a unit_id and a qty to the fields inherited from the pre-order Product
 * model. qty is a boxed Integer, so callers must handle null before unboxing when the JSON has no
 * qty key.
 */
package mitra.rri.com.view.stok_barang.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import mitra.rri.com.view.pre_order_barang.model.Product;

public class StockProduct extends Product implements Serializable {
    @SerializedName("unit_id")
    @Expose
    private String unitId;
    @SerializedName("qty")
    @Expose
    private Integer qty;

    public String getUnitId() {
        return unitId;
    }

    public Integer getQty() {
        return qty;
    }
}
