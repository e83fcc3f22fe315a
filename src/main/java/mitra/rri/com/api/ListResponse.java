/*
 * Reply whose data field holds a JSON array, which Gson reads into a list of T, beside meta.
 */
package mitra.rri.com.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse<T> extends BaseResponse{

    @SerializedName("data")
    List<T> data;

    public List<T> getData() {
        return data;
    }
}
