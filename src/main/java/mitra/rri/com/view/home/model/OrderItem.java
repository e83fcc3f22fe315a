/*
 * One order parsed by Gson. OrderAdapter binds these fields to a card, and its ordersId becomes
 * the extra passed to the detail screen.
 */
package mitra.rri.com.view.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderItem {

    @Expose
    @SerializedName("orders_id")
    private Integer ordersId;
    @Expose
    @SerializedName("delivery_date")
    private String deliveryDate;
    @Expose
    @SerializedName("courier_name")
    private String courierName;
    @Expose
    @SerializedName("customer_name")
    private String customerName;
    /**
     * Boxed and formatted by OrderAdapter's DecimalFormat, so it needs a value before binding.
     */
    @Expose
    @SerializedName("total_price")
    private Integer totalPrice;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("image")
    private String image;
    @SerializedName("destination_address")
    private String destinationAddress;
    /**
     * A primitive int, so it reads 0 when the key is absent. OrderAdapter hides the courier only
     * when this is 1.
     */
    @SerializedName("is_po")
    private int isPo;

    public Integer getOrdersId() {
        return ordersId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public int isPo() {
        return isPo;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }
    
}
