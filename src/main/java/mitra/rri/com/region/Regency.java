/*
 * Gson fills both fields from the JSON keys id_kabkot and nama_kabkot; the getters only read them
 * back.
 */
package mitra.rri.com.region;

import com.google.gson.annotations.SerializedName;

public class Regency {

    @SerializedName("id_kabkot")
    private int regencyId;

    @SerializedName("nama_kabkot")
    private String regencyName;

    public int getRegencyId() {
        return regencyId;
    }

    public String getRegencyName() {
        return regencyName;
    }

}
