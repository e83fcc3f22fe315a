/*
 * Gson model for a reply's top-level meta object, shared by DataResponse and ListResponse.
 */
package mitra.rri.com.api;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("meta")
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }
}
