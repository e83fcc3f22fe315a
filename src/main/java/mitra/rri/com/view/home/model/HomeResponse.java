/*
 * Gson target whose "data" object is parsed into a HomeSummary. The field stays null when that key
 * is absent.
 */
package mitra.rri.com.view.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeResponse {

    @SerializedName("data")
    @Expose
    private HomeSummary data;

    public HomeSummary getData() {
        return data;
    }
}
