/*
 * Gson fills both fields from the JSON keys id_propinsi and nama_propinsi; the getters only read
 * them back.
 */
package mitra.rri.com.region;

import com.google.gson.annotations.SerializedName;

public class Province {

    @SerializedName("id_propinsi")
    private int provinceId;

    @SerializedName("nama_propinsi")
    private String provinceName;

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

}
