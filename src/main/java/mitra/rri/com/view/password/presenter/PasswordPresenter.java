package mitra.rri.com.view.password.presenter;

import c.ad;

import f.b_2;
import f.d_2;
import f.m;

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
        apiService.forgotPassword(email).a(new d_2<ad>() {

            @Override
            public void a(b_2<ad> call, m<ad> response) {
                try {
                    if (response != null) {
                        String json = AppUtils.getResponseBody(response);
                        JSONObject jsonObject = new JSONObject(json);

                        if (response.d()) {
                            view.onSuccess("Data Terkirim");
                        } else {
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
            public void a(b_2<ad> call, Throwable t) {
                view.onError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_tv_onfailure));
            }
        });
    }

    public void changePassword(String token, String newPassword) {

        apiService.resetPassword(token, newPassword).a(new d_2<ad>() {
            @Override
            public void a(b_2<ad> call, m<ad> response) {
                try {
                    if (response != null) {
                        String json = AppUtils.getResponseBody(response);
                        JSONObject jsonObject = new JSONObject(json);

                        if (response.d()) {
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
            public void a(b_2<ad> call, Throwable t) {
                view.onError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_tv_onfailure));
            }
        });

    }
}
