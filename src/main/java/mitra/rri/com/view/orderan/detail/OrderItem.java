/*
 * Gson model of one order line. It is read from the "detail" array of OrderDetailResponse and sent
 * back inside OrderSubmitRequest. Only itemId and qty have setters; name, price and note keep
 * whatever was read.
 */
package mitra.rri.com.view.orderan.detail;

import com.google.gson.annotations.SerializedName;

/**
 * Model tiap baris item order.
 * Data sumbernya berasal dari field "detail".
 */
public class OrderItem {
    @SerializedName("id")
    private int itemId;

    @SerializedName(value = "name")
    private String name;

    @SerializedName("qty")
    private int qty;

    @SerializedName("price")
    private int price;

    @SerializedName("note")
    private String note;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getQty() {
        return qty;
    }

    public int getPrice() {
        return price;
    }

    public String getNote() {
        return note;
    }
}
