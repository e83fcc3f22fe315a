/*
 * Body pairing an order id with item lines, written under "order_id" and "detail"; its "detail"
 * key matches the one OrderDetailResponse reads.
 */
package mitra.rri.com.view.orderan.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderSubmitRequest {
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("detail")
    private List<OrderItem> details;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setDetails(List<OrderItem> details) {
        this.details = details;
    }
}
