package mitra.rri.com.api;

import com.google.gson.annotations.SerializedName;

/**
 * Status block of a reply; code stays 0 when the JSON omits it.
 */
public class Meta {
    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
