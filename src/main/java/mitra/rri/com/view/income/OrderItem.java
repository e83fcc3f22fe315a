/*
 * Gson model of one order in the income list, readable only through getters. Because subtotal is a
 * primitive int, a missing value leaves it at 0, while an absent string field stays null;
 * customer_image is read as a plain string.
 */
package mitra.rri.com.view.income;

import com.google.gson.annotations.SerializedName;

public class OrderItem {
    @SerializedName("order_date")
    private String orderDate;

    @SerializedName("subtotal")
    private int subtotal;

    @SerializedName("courier_name")
    private String courierName;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("status")
    private String status;

    @SerializedName("customer_image")
    private String customerImage;

    public String getCustomerImage() {
        return customerImage;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getStatus() {
        return status;
    }

    public int getSubtotal() {
        return subtotal;
    }
}
