/*
 * Holds the integer from "is_stock"; it reads 0 when that key is absent.
 */
package mitra.rri.com.view.orderan.detail;

import com.google.gson.annotations.SerializedName;

public class StockInfo {
    @SerializedName("is_stock")
    private int isStock;

    public int getIsStock() {
        return isStock;
    }
}
