/*
 * Wraps a list reply as Gson parses it, a meta block beside the data array of Order rows, which
 * OrderApi returns for the history and list calls.
 */
package mitra.rri.com.view.orderan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mitra.rri.com.api.Meta;

public class OrderResponse {

    @SerializedName("meta")
    @Expose
            private Meta meta;

    @SerializedName("data")
    @Expose
            private List<Order> data;


    public Meta getMeta() {
        return meta;
    }

    public List<Order> getData() {
        return data;
    }
}
