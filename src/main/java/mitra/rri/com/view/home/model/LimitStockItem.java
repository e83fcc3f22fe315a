/*
 * One stock entry parsed from JSON: product name, quantity and unit. LimitStockAdapter prints the
 * quantity, a space and the unit.
 */
package mitra.rri.com.view.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LimitStockItem {

    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("qty")
    private Integer qty;
    @Expose
    @SerializedName("unit")
    private String unit;

    public String getProductName() {
        return productName;
    }

    public Integer getQty() {
        return qty;
    }

    public String getUnit() {
        return unit;
    }

}
