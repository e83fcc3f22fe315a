/*
 * Sends the two reset requests through the ApiService built in the constructor and reports each
 * result to a PasswordView. Both methods enqueue an asynchronous Retrofit call, and every outcome
 * ends in a call to onSuccess or onError, which PasswordAct relies on to hide its loading dialog.
 * A successful HTTP status gives a fixed message; an error status gives the server's message field
 * or a fallback. A parse exception, a null response or a network failure gives fixed or resource
 * text.
 */
package mitra.rri.com.view.password.presenter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.api.ApiProvider;
import mitra.rri.com.api.ApiService;
import mitra.rri.com.helper.AppUtils;

import org.json.JSONObject;

public class PasswordPresenter {

    ApiService apiService;
    PasswordView view;

    public PasswordPresenter(PasswordView view){
        this.apiService = ApiProvider.createApiService();
        this.view       = view;
    }

    public void sendResetEmail(String email) {
        apiService.forgotPassword(email).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response != null) {
                        String json = AppUtils.getResponseBody(response);
                        // The body is parsed before the status is checked, so a body that is not
                        // valid JSON goes to the catch and reports the generic error whatever the
                        // status.
                        JSONObject jsonObject = new JSONObject(json);

                        if (response.isSuccessful()) {
                            view.onSuccess("Data Terkirim");
                        } else {
                            // optString returns the fallback when the error body has no message
                            // key, e.g. {"error":"x"} gives the fallback text.
                            String message = jsonObject.optString("message", "Data Gagal Terkirim");
                            view.onError(message);
                        }
                    } else {
                        view.onError("Gagal mengirim data. Silahkan hubungi Admin untuk meminta bantuan");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onError("Gagal mendapatkan data. Silahkan hubungi Admin untuk meminta bantuan");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure covers transport errors such as no connection or a timeout, where
                // there is no HTTP response; the text comes from a string resource read through
                // the Singleton context.
                view.onError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_tv_onfailure));
            }
        });
    }

    public void changePassword(String email, String newPassword) {

        // Sends the email taken from the reset link along with the new password; result handling
        // mirrors sendResetEmail, only with different messages.
        apiService.resetPassword(email, newPassword).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response != null) {
                        String json = AppUtils.getResponseBody(response);
                        JSONObject jsonObject = new JSONObject(json);

                        if (response.isSuccessful()) {
                            view.onSuccess("Berhasil merubah kata sandi");
                        } else {
                            String message = jsonObject.optString("message", "Gagal merubah kata sandi");
                            view.onError(message);
                        }
                    } else {
                        view.onError("Gagal merubah kata sandi. Silahkan hubungi Admin untuk meminta bantuan");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onError("Gagal merubah kata sandi. Silahkan hubungi Admin untuk meminta bantuan");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.onError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_tv_onfailure));
            }
        });

    }
}
