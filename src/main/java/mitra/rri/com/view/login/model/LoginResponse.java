/*
 * Gson fills this from the login reply: meta through BaseResponse, the account into a UserProfile
 * and the token as a string. getUser and getData return the same object, and the token has no
 * setter, so only parsing sets it.
 */
package mitra.rri.com.view.login.model;

import com.google.gson.annotations.SerializedName;

import mitra.rri.com.api.BaseResponse;

/**
 * Reply of login: meta, the account in "data" and the session token. The same shape is kept as
 * the profile JSON in Singleton.
 */
public class LoginResponse extends BaseResponse {
    @SerializedName("data")
    private UserProfile data;

    @SerializedName("token")
    private String token;

    public UserProfile getData() {
        return data;
    }

    public void setData(UserProfile data) {
        this.data = data;
    }

    public UserProfile getUser() {
        return data;
    }

    public String getToken() {
        return token;
    }
}
