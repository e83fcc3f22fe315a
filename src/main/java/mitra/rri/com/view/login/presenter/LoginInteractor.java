/*
 * Posts the mobile number and password through ApiService.login as a raw ResponseBody call and
 * decides the outcome from the parsed meta rather than from the HTTP status. On Android, Retrofit
 * delivers enqueue's callbacks on the main thread.
 */
package mitra.rri.com.view.login.presenter;

import com.google.gson.Gson;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.view.login.model.LoginResponse;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the login request and parses the raw reply, success or not, into a LoginResponse.
 */
public class LoginInteractor {

    private final ApiService api;

    /**
     * Results of one login. A reply whose meta code is not 200 arrives as onError with the server's
     * message.
     */
    public interface LoginCallback {
        void onError(String message);

        void onSuccess(LoginResponse response);
    }

    public LoginInteractor(ApiService api) {
        this.api = api;
    }

    public void login(String mobile, String password, final LoginCallback callback) {
        api.login(mobile, password).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    LoginResponse result = new Gson().fromJson(AppUtils.getResponseBody(response), LoginResponse.class);
                    // Success needs a meta whose code is 200. A reply without meta, or with code
                    // 401 for example, goes to onError with the meta's message or with null.
                    if (result.getMeta() != null && result.getMeta().getCode() == 200) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result.getMeta() == null ? null : result.getMeta().getMessage());
                    }
                } catch (RuntimeException e) {
                    callback.onError(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures carry no message, so the caller picks its own text.
                callback.onError(null);
            }
        });
    }
}
