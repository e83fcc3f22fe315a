/*
 * Store summary parsed by Gson: a status code, today's income and the amount sold as strings, and
 * lists of OrderItem and LimitStockItem. Those element types are the ones the order and stock
 * adapters bind.
 */
package mitra.rri.com.view.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeSummary {

    @Expose
    @SerializedName("status_store")
    private int statusStore;
    @Expose
    @SerializedName("income_today")
    private String incomeToday;
    @Expose
    @SerializedName("already_sold")
    private String alreadySold;
    /**
     * Stays null when the key is missing or null in the JSON, so it must be checked before it
     * reaches an adapter that calls size().
     */
    @Expose
    @SerializedName("orders")
    private List<OrderItem> orders = null;
    @Expose
    @SerializedName("limit_stock")
    private List<LimitStockItem> limitStock = null;

    public int getStatusStore() {
        return statusStore;
    }

    public String getIncomeToday() {
        return incomeToday;
    }

    public String getAlreadySold() {
        return alreadySold;
    }

    public List<OrderItem> getOrders() {
        return orders;
    }

    public List<LimitStockItem> getLimitStock() {
        return limitStock;
    }

}
