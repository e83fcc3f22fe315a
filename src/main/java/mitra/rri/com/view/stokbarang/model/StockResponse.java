package mitra.rri.com.view.stokbarang.model;

import java.util.List;

/**
 * Submit body: the flat list of products under "data".
 */
public class StockResponse {

    @com.google.gson.a.c_2(a = "data")
    @com.google.gson.a.a_2
    private List<Product> data;

    public void setData(List<Product> data) {
        this.data = data;
    }


}
