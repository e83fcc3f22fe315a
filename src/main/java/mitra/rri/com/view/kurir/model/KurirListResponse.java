/*
 * Wraps a courier list reply: Gson fills kurirList from the JSON data array, and it is null when
 * that key is missing.
 */
package mitra.rri.com.view.kurir.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KurirListResponse {

    @Expose
    @SerializedName("data")
    private List<Kurir> kurirList;

    // Getter Methods

    public List<Kurir> getKurirList() {
        return kurirList;
    }
}
