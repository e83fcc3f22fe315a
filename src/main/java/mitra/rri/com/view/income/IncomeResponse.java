/*
 * Gson model of an income result: a boxed total, which is null when absent from the JSON, and the
 * list of order items.
 */
package mitra.rri.com.view.income;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncomeResponse {
    @SerializedName("total")
    private Integer total;

    @SerializedName("incomes")
    private List<OrderItem> incomes;

    public Integer getTotal() {
        return total;
    }

    public List<OrderItem> getIncomes() {
        return incomes;
    }
}
