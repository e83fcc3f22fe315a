/*
 * Gson model for a reply's status block: a numeric code, a message text and an optional courier
 * list under data. ApiException and ErrorHelper read its message to show errors.
 */
package mitra.rri.com.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mitra.rri.com.view.kurir.model.Kurir;

public class Meta {
    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    /**
     * The courier list a password reset replies with (read by KurirAct).
     */
    @SerializedName("data")
    private List<Kurir> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Kurir> getData() {
        return data;
    }
}
