/*
 * Gson model of the order-detail reply: the "orders" object becomes one OrderInfo and the "detail"
 * array becomes a list of OrderItem. Both are read back only through getters. With no setters,
 * values come only from deserialization. A key missing from the JSON leaves a reference field null
 * and a primitive field at 0.
 */
package mitra.rri.com.view.orderan.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model response order detail.
 * Root response berisi dua objek utama:
 * - orders: informasi header transaksi
 * - detail: daftar item pesanan
 */
public class OrderDetailResponse {
    @SerializedName("orders")
    private OrderInfo order;

    /**
     * This list is null, not empty, when the reply has no "detail" key, so code iterating
     * getDetails() needs a null check.
     */
    @SerializedName("detail")
    private List<OrderItem> details;

    public OrderInfo getOrder() {
        return order;
    }

    public List<OrderItem> getDetails() {
        return details;
    }

    // Data header transaksi: customer, kurir, status, lokasi, harga.
    public static class OrderInfo {
        @SerializedName("orders_id")
        private int ordersId;
        @SerializedName("order_code")
        private String orderCode;
        @SerializedName("customer_name")
        private String customerName;
        @SerializedName("customer_address")
        private String customerAddress;
        /**
         * These are primitive doubles, so missing coordinates read as 0.0 rather than null and
         * cannot be told apart from a real zero value.
         */
        @SerializedName("customer_latitude")
        private double customerLatitude;
        /**
         * Gson matches the JSON key exactly as spelled in the annotation, not the field name. The
         * field can be renamed freely, but the string must match what the reply actually sends.
         */
        @SerializedName("customer_longitue")
        private double customerLongitude;
        @SerializedName("courier_name")
        private String courierName;
        @SerializedName("courier_id")
        private int courierId;
        @SerializedName("reviews")
        private String reviews;
        @SerializedName("stars")
        private int stars;
        @SerializedName("total_price")
        private int totalPrice;
        /**
         * Unlike the other numbers this is boxed, so a missing or null fee stays null instead of
         * 0. Unboxing getFeeDelivery() into an int then throws NullPointerException.
         */
        @SerializedName("fee_delivery")
        private Integer feeDelivery;
        @SerializedName("status")
        private String status;
        @SerializedName("order_date")
        private String orderDate;
        @SerializedName("image")
        private String image;
        @SerializedName("address_note")
        private String addressNote;
        @SerializedName("customer_phone")
        private String customerPhone;
        @SerializedName("finish_date")
        private String finishDate;
        @SerializedName("is_po")
        private int isPo;

        public Integer getFeeDelivery() {
            return feeDelivery;
        }

        public String getAddressNote() {
            return addressNote;
        }

        public int getCourierId() {
            return courierId;
        }

        public int getOrdersId() {
            return ordersId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerAddress() {
            return customerAddress;
        }

        public double getCustomerLatitude() {
            return customerLatitude;
        }

        public double getCustomerLongitude() {
            return customerLongitude;
        }

        public String getCourierName() {
            return courierName;
        }

        public String getReviews() {
            return reviews;
        }

        public int getStars() {
            return stars;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public String getStatus() {
            return status;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getImage() {
            return image;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public int getIsPo() {
            return isPo;
        }
    }
}
