/*
 * Drives the courier screens over the REST API. loadKurir, deleteKurir, addKurir and updateKurir
 * each read the session token from Singleton, enqueue a Retrofit call and map the HTTP result onto
 * the KurirView. The two static methods instead return Rx observables for the list and for a
 * password reset. Every instance callback calls hideProgress first, so the spinner is cleared on
 * any outcome, and a network failure shows the label_tv_onfailure string. deleteKurir logs out on
 * 401 or 666, and addKurir logs out on 403.
 */
package mitra.rri.com.view.kurir.presenter;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

import java.io.File;
import java.util.List;

import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.api.ApiProvider;
import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.SessionHelper;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.BaseResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.view.kurir.model.Kurir;
import mitra.rri.com.view.kurir.model.KurirListResponse;
import mitra.rri.com.view.login.model.LoginResponse;

import org.json.JSONObject;

public class KurirPresenter {

    /**
     * Built once per presenter and reused by the four instance calls. The static methods build a
     * fresh Retrofit each time.
     */
    ApiService api = ApiProvider.createApiService();
    /**
     * Receives every outcome of the instance calls and must be non-null, because the callbacks
     * call it without a check.
     */
    KurirView view;


    public KurirPresenter(KurirView view) {
        this.view = view;
    }

    /**
     * Nothing is sent until someone subscribes to the returned Observable. subscribeOn then starts
     * that subscription on the computation scheduler.
     */
    public static Observable<ListResponse<Kurir>> fetchKurirList(String token) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getCourierList(token)
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

    /**
     * Same pattern as fetchKurirList. Here the courier id is a String, while deleteKurir takes an
     * int.
     */
    public static Observable<BaseResponse> requestPasswordReset(String token, String courierId) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .resetCourierPassword(token, courierId)
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

    /**
     * Returns null when avatarPath is null, so the call passes null as the image part. Otherwise
     * the file is sent as form field avatar under its own file name, so photos/a.jpg goes up as
     * a.jpg.
     */
    private MultipartBody.Part createAvatarPart(String avatarPath){
        MultipartBody.Part img = null;

        if(avatarPath != null) {
            File file = new File(avatarPath);
            // A missing file is not caught here. It fails when OkHttp writes the body, and that
            // reaches onFailure.
            Log.i("Register", "Nombre del archivo "+file.getName());

            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            img = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
        }


        return img;
    }

    /**
     * Wraps a field value as a text part with the multipart/form-data media type. Every non-file
     * field goes through this.
     */
    private RequestBody createTextPart(String text) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), text);
    }


    /**
     * Loads the courier list and hands it to showKurirList with the status code. The token is read
     * at call time, so the current session's token is always used.
     */
    public void loadKurir() {
        String token = Singleton.getInstance().getAuthToken();
        api.getCouriers(token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.hideProgress();
                try {
                     Gson gson = new Gson();
                     String json = AppUtils.getResponseBody(response);

                     if(response != null && response.isSuccessful()) {
                         if (response.code() == 200) {
                             // Only a 200 response is parsed. Other responses give the view no
                             // message beyond the hidden progress; a body that cannot be read or
                             // parsed shows the generic failure text.
                             KurirListResponse res = gson.fromJson(json, KurirListResponse.class);
                             // A body without a data key gives a null list, which is passed on as
                             // it is.
                             List<Kurir> list = res.getKurirList();
                             view.showKurirList(response.code(), list);
                         } else if (response.code() == 401 || response.code() == 666) {
                             SessionHelper.logout(Singleton.getInstance());
                         }
                     }

                }catch (Exception e) {
                    e.printStackTrace();
                    view.showError("Gagal mendapatkan data. Silahkan hubungi Admin untuk meminta bantuan");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.hideProgress();
                view.showError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_tv_onfailure));

            }
        });
    }


    /**
     * Deletes by numeric id and reports through showResult on 200, or showError otherwise. The
     * view is not asked to reload the list.
     */
    public void deleteKurir(int id) {
        String token = Singleton.getInstance().getAuthToken();
        api.deleteCourier(id, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.hideProgress();

                try {
                    // 401 and 666 come here too, so an ended session logs out.
                    if(response != null && (response.isSuccessful() || response.code() == 401 || response.code() == 666)) {
                        // Only exactly 200 counts as done, so another 2xx such as 204 shows the
                        // generic delete error.
                        if (response.code() == 200) {
                            view.showResult(response.code(), "Berhasil", "Berhasil menghapus data kurir");
                        } else if (response.code() == 401 || response.code() == 666) {
                            SessionHelper.logout(Singleton.getInstance());
                        } else {
                            view.showError("Gagal menghapus data kurir");
                        }
                    } else {
                        // Reached for any other status, for example 404 or 500.
                        view.showError("Gagal Hapus Kurir. Silahkan hubungi Admin untuk meminta bantuan");
                    }

                }catch (Exception e) {
                    e.printStackTrace();
                    view.showError("Gagal mendapatkan data. Silahkan hubungi Admin untuk meminta bantuan");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.hideProgress();
                view.showError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_tv_onfailure));
            }
        });
    }


    /**
     * Registers a new courier by turning each field of kr into a multipart part, with the role
     * fixed to Courier; the store name is not among the parts. On 200 the body is parsed for
     * showRegistered. On other failures the server's message field is shown when the body has one.
     */
    public void addKurir(Kurir kr) {
        String token = Singleton.getInstance().getAuthToken();

        MultipartBody.Part image = createAvatarPart(kr.getImage());

        RequestBody fullname = createTextPart(kr.getFullName());
        RequestBody gender = createTextPart(kr.getGender());
        RequestBody birthDate = createTextPart(kr.getBirthDate());

        RequestBody provinsi = createTextPart(kr.getProvince());
        RequestBody city = createTextPart(kr.getCity());
        RequestBody city_id = createTextPart(kr.getCityId());

        RequestBody mobile = createTextPart(kr.getMobile());
        RequestBody zipcode = createTextPart(kr.getZipCode());
        RequestBody address = createTextPart(kr.getAddress());

        RequestBody password = createTextPart(kr.getPassword());
        // The role is a constant, so this call only ever creates couriers.
        RequestBody role = createTextPart("Courier");

        api.createCourier(
                image,
                fullname,
                gender,
                birthDate,
                provinsi,
                city,
                city_id,
                mobile,
                zipcode,
                address,
                password,
                role,
                token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.hideProgress();
                try {
                    Gson gson = new Gson();
                    String json = AppUtils.getResponseBody(response);

                    // 403 comes here too; 401 and 666 were already logged out by getResponseBody.
                    if(response != null && (response.isSuccessful() || response.code() == 403)) {
                        if(response.code() == 200) {
                            // The reply is parsed into the LoginResponse shape, and that object is
                            // what the view receives.
                            LoginResponse res = gson.fromJson(json, LoginResponse.class);
                            view.showRegistered(res);
                        } else if(response.code() == 403) {
                            SessionHelper.logout(Singleton.getInstance());
                            view.showError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_token_expired));
                        } else if (response.code() == 401 || response.code() == 666) {
                            SessionHelper.logout(Singleton.getInstance());
                        } else {
                            view.showError("Gagal mendapatkan data");
                        }
                    } else {
                        // Error bodies are read as JSON, so a 422 body whose message key holds a
                        // text shows that text. A body that is not JSON throws and lands in the
                        // catch below with the admin text.
                        JSONObject jobj = new JSONObject(json);
                        if(json != null) {
                            if(jobj.has("message")) {
                                view.showError(jobj.optString("message"));
                            } else {
                                view.showError("Gagal mendapatkan data");
                            }
                        } else {
                            view.showError("Gagal mendapatkan data");
                        }

                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    view.showError("Gagal mendapatkan data. Silahkan hubungi Admin untuk meminta bantuan");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.hideProgress();
                view.showError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_tv_onfailure));
            }
        });
    }

    /**
     * Edits an existing courier, addressed by kr.getKurirId(), with the same parts as addKurir
     * except the role. A null avatar path passes null as the image part. Success shows a fixed
     * message through showResult instead of parsed data.
     */
    public void updateKurir(Kurir kr) {
        String token = Singleton.getInstance().getAuthToken();

        MultipartBody.Part image = createAvatarPart(kr.getImage());

        RequestBody fullname = createTextPart(kr.getFullName());
        RequestBody gender = createTextPart(kr.getGender());
        RequestBody birthDate = createTextPart(kr.getBirthDate());

        RequestBody provinsi = createTextPart(kr.getProvince());
        RequestBody city = createTextPart(kr.getCity());
        RequestBody city_id = createTextPart(kr.getCityId());

        RequestBody mobile = createTextPart(kr.getMobile());
        RequestBody zipcode = createTextPart(kr.getZipCode());
        RequestBody address = createTextPart(kr.getAddress());

        RequestBody password = createTextPart(kr.getPassword());

        api.updateCourier(
                kr.getKurirId(),
                image,
                fullname,
                gender,
                birthDate,
                provinsi,
                city,
                city_id,
                mobile,
                zipcode,
                address,
                password,
                token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.hideProgress();
                try {
                    // The body is read before the status check so the error branch below can look
                    // for a message key.
                    String json = AppUtils.getResponseBody(response);

                    if(response != null&& response.isSuccessful()) {
                        // As in deleteKurir, only exactly 200 counts as done.
                        if(response.code() == 200) {
                            view.showResult(response.code(), "Berhasil", "Berhasil mengubah data kurir");
                        } else if (response.code() == 401 || response.code() == 666) {
                            SessionHelper.logout(Singleton.getInstance());
                        } else {
                            view.showError("Gagal mengubah data kurir");
                        }
                    } else {
                        // Same message lookup as addKurir, but with a different fallback text.
                        JSONObject jobj = new JSONObject(json);

                        if(json !=null) {
                            if(jobj.has("message")) {
                                view.showError(jobj.optString("message"));
                            } else {
                                view.showError("Gagal update data kurir. Silahkan hubungi Admin untuk meminta bantuan");
                            }
                        } else {
                            view.showError("Gagal update data kurir. Silahkan hubungi Admin untuk meminta bantuan");
                        }

                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    view.showError("Gagal mendapatkan data. Silahkan hubungi Admin untuk meminta bantuan");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.hideProgress();
                view.showError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_tv_onfailure));
            }
        });
    }



}
