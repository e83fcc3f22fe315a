/*
 * Sends profile updates for the screen behind ProfileView and reports the outcome through that
 * view. updateProfile passes the fields as plain values. updateProfileWithPhoto wraps each field
 * as a multipart text part and adds an optional avatar file part. Both read the auth token from
 * Singleton and share the same result handling. fetchProfile is a static Rx call that uses neither
 * the view nor the shared ApiService.
 */
package mitra.rri.com.view.profile.presenter;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import java.io.File;

import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.api.ApiProvider;
import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.SessionHelper;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.DataResponse;
import mitra.rri.com.view.login.model.UserProfile;

public class ProfilePresenter {

    /**
     * Receives every callback from both update methods; set once in the constructor.
     */
    ProfileView view;
    /**
     * Built once per presenter by ApiProvider and reused by both update methods, unlike
     * fetchProfile, which builds its own client through ApiClient on every call.
     */
    ApiService api;

    public ProfilePresenter(ProfileView view) {
        this.view = view;
        this.api = ApiProvider.createApiService();
    }

    /**
     * Nothing is requested until the Observable is subscribed; it subscribes on the computation
     * scheduler, so callers need their own observeOn before touching views.
     */
    public static Observable<DataResponse<UserProfile>> fetchProfile(String token) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getProfile(token)
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

    /**
     * Returns null when imagePath is null. Otherwise the file becomes a part named avatar whose
     * filename is the last path segment, for example /tmp/p/a.jpg gives a.jpg. The file is read
     * only when the request body is written.
     */
    private MultipartBody.Part createAvatarPart(String imagePath){
        MultipartBody.Part avatarPart = null;
        if (imagePath != null) {
            File file = new File(imagePath);
            Log.i("Register", "Nombre del archivo " + file.getName());
            RequestBody avatarBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            avatarPart = MultipartBody.Part.createFormData("avatar", file.getName(), avatarBody);
        }
        return avatarPart;
    }

    /**
     * Wraps one field as a text part; data must not be null, since the string is encoded into
     * bytes here.
     */
    private RequestBody createTextBody(String data){
        return RequestBody.create(MediaType.parse("multipart/form-data"), data);
    }

    public void updateProfile(UserProfile data){

        String token = Singleton.getInstance().getAuthToken();
        String noKtp = data.getNoKtp();
        String name= data.getName();
        String email = data.getEmail();
        String address = data.getAddress();
        String mobile = data.getMobile();
        String gender = data.getGender();
        String birth = data.getBirthDate();
        String province = data.getProvince();
        String city = data.getCity();
        // Appending an empty string turns the city id into text, for example 12 becomes "12".
        String cityId = data.getCityId()+"";
        String zip = data.getZipCode();
        String storeName = data.getStoreName();
        String password = data.getPassword();
        // The coordinates stay boxed Doubles and are passed as they are, while the photo path
        // turns them into text parts.
        Double lng = data.getLongitude();
        Double lat = data.getLatitude();
        String dutaCode = data.getDutaCode();

        // The call is enqueued, so this returns at once and the outcome arrives later in one of
        // the two callbacks below; on Android, Retrofit delivers them on the main thread by
        // default, which lets them call the view directly.
        api.updateProfileForm(noKtp
                ,name
                ,gender
                ,birth
                ,email
                ,province
                ,city
                ,cityId
                ,mobile
                ,zip
                ,storeName
                ,address
                ,password
                ,lng
                ,lat
                ,dutaCode
                ,token)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                        // onRequestFinished runs first in both the response and failure callbacks.
                        view.onRequestFinished();
                        if (response!=null){
                            // Exceptions thrown by the view callbacks or by logout are caught and
                            // printed, so they do not propagate out of the Retrofit callback.
                            try {
                                // Only status 200 reports success, and always with null. 401 or
                                // 666 logs out without any view callback, and other codes report
                                // an error.
                                if (response.code() == 200) {
                                    view.onSuccess(null);
                                } else if (response.code() == 401 || response.code() == 666) {
                                    SessionHelper.logout(Singleton.getInstance());
                                } else {
                                    view.onError(response.message());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                        // Transport failures such as no connection or a timeout end here and
                        // always show the same generic message resource, whatever the cause.
                        view.onRequestFinished();
                        view.onError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_tv_onfailure));
                    }
                });

    }

    public void updateProfileWithPhoto(UserProfile data){

        String token = Singleton.getInstance().getAuthToken();
        // A null image path gives a null avatar part, which Retrofit leaves out of the multipart
        // body, so the request still carries the other fields.
        MultipartBody.Part avatarPart = createAvatarPart(data.getImage());
        RequestBody noKtp = createTextBody(data.getNoKtp());
        RequestBody name = createTextBody(data.getName());
        RequestBody gender = createTextBody(data.getGender());
        RequestBody birth = createTextBody(data.getBirthDate());
        RequestBody email = createTextBody(data.getEmail());
        RequestBody province = createTextBody(data.getProvince());
        RequestBody city = createTextBody(data.getCity());
        RequestBody cityId = createTextBody(data.getCityId() +"");
        RequestBody mobile = createTextBody(data.getMobile());
        RequestBody zipcode = createTextBody(data.getZipCode());
        RequestBody storeName = createTextBody(data.getStoreName());
        RequestBody address = createTextBody(data.getAddress());
        RequestBody password = createTextBody(data.getPassword());
        RequestBody dutaCode = createTextBody(data.getDutaCode());
        // Coordinates are sent as text, for example 106.8 becomes "106.8".
        RequestBody lng = createTextBody(data.getLongitude() +"");
        RequestBody lat = createTextBody(data.getLatitude() +"");

        api.updateProfile(avatarPart
                , noKtp
                , name
                , gender
                , birth
                , email
                , province
                , city
                , cityId
                , mobile
                , zipcode
                , storeName
                , address
                , password
                , lng
                , lat
                , dutaCode
                , token)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                        view.onRequestFinished();
                        if (response!=null) {
                            try {
                                if (response.code() == 200) {
                                    view.onSuccess(null);

                                } else if (response.code() == 401 || response.code() == 666) {
                                    SessionHelper.logout(Singleton.getInstance());
                                }else  if (response.code() == 403) {
                                    SessionHelper.logout(Singleton.getInstance());
                                    view.onError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_token_expired));
                                } else {
                                    view.onError(response.message());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                        // Failure handling matches updateProfile: the request is marked finished,
                        // then the generic failure message is shown.
                        view.onRequestFinished();
                        view.onError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_tv_onfailure));
                    }
                });

    }



}
