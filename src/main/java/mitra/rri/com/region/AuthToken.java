/*
 * Gson fills token from the JSON "token" key; read-only.
 */
package mitra.rri.com.region;

import com.google.gson.annotations.SerializedName;

public class AuthToken {


    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
