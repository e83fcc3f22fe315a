/*
 * Reply whose data field holds a single object of type T beside meta.
 */
package mitra.rri.com.api;

import com.google.gson.annotations.SerializedName;

public class DataResponse<T> extends BaseResponse {
    @SerializedName("data")
    T data;

    public T getData() {
        return data;
    }


}
