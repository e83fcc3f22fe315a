/*
 * Holds one order row that Gson parses from the server JSON, with each field mapped to the key in
 * its SerializedName. There are no setters, so values come only from parsing. A key missing from
 * the JSON leaves an int field at 0 and a String field null.
 */
package mitra.rri.com.view.orderan.model;

import com.google.gson.annotations.SerializedName;

public class Order {
    @SerializedName("orders_id")
    private int id;

    @SerializedName("delivery_date")
    private String deliveryDate;

    @SerializedName("courier_name")
    private String courierName;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("total_price")
    private int totalPrice;

    @SerializedName("status")
    private String status;

    @SerializedName("image")
    private String image;

    @SerializedName("finish_date")
    private String finishDate;

    @SerializedName("destination_address")
    private String destinationAddress;

    /**
     * OrderAdapter treats 1 as a signal to hide the courier name and icon.
     */
    @SerializedName("is_po")
    private int isPo;

    /**
     * OrderAdapter reads this only for selesai orders and expects the yyyy-MM-dd HH:mm:ss format.
     */
    public String getFinishDate() {
        return finishDate;
    }


    public int getId() {
        return id;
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

    public int getTotalPrice() {
        return totalPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public int getIsPo() {
        return isPo;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }
}
