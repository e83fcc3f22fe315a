package mitra.rri.com.view.stokbarang.model;

/**
 * One product row; minQty is shown, edited in select mode and sent on submit, while qty is only
 * displayed.
 */
public class Product extends StockItem {

    @com.google.gson.a.c_2(a = "name")
    @com.google.gson.a.a_2
    private String name;

    @com.google.gson.a.c_2(a = "min_qty")
    @com.google.gson.a.a_2
    private Integer minQty;

    @com.google.gson.a.c_2(a = "qty")
    @com.google.gson.a.a_2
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
