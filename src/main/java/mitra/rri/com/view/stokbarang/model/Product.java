/*
 * One product row read from the JSON keys name, min_qty and qty; minQty is the only field the row
 * editor changes.
 */
package mitra.rri.com.view.stokbarang.model;

public class Product extends StockItem {

    @com.google.gson.annotations.SerializedName(value = "name")
    @com.google.gson.annotations.Expose
    private String name;

    /**
     * Boxed, so Gson leaves it null when the key is absent.
     */
    @com.google.gson.annotations.SerializedName(value = "min_qty")
    @com.google.gson.annotations.Expose
    private Integer minQty;

    @com.google.gson.annotations.SerializedName(value = "qty")
    @com.google.gson.annotations.Expose
    private Integer qty;

    public String getName() {
        return name;
    }

    public void setMinQty(Integer minQty) {
        this.minQty = minQty;
    }

    public Integer getQty() {
        return qty;
    }

    public Integer getMinQty() { return minQty; }
}
