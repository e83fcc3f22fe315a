package mitra.rri.com.view.profile.presenter;

import android.util.Log;

import c.ab;
import c.ad;
import c.v;
import c.w;

import f.m;

import g.d_2;

import java.io.File;

import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.network.ApiProvider;
import mitra.rri.com.network.ApiService;
import mitra.rri.com.network.SessionHelper;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.DataResponse;
import mitra.rri.com.view.login.model.UserProfile;

/**
 * Sends profile updates and reports back through ProfileView. api is created once per presenter.
 */
public class ProfilePresenter {

    ProfileView view;
    ApiService api;

    public ProfilePresenter(ProfileView view) {
        this.view = view;
        this.api = ApiProvider.createApiService();
    }

    /**
     * Static, so it works without a presenter. It builds a new Retrofit client on every call.
     */
    public static d_2<DataResponse<UserProfile>> fetchProfile(String token) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .getProfile(token)
                .b(g.g.a_2.a());
    }

    /**
     * Returns null when imagePath is null, so the upload then carries no avatar part. The part is
     * named "avatar" and uses the file's own name.
     */
    private w.b_2 createAvatarPart(String imagePath){
        w.b_2 avatarPart = null;
        if (imagePath != null) {
            File file = new File(imagePath);
            Log.i("Register", "Nombre del archivo " + file.getName());
            ab avatarBody = ab.a(v.a("multipart/form-data"), file);
            avatarPart = w.b_2.a("avatar", file.getName(), avatarBody);
        }
        return avatarPart;
    }

    /**
     * Every text field becomes its own multipart body with the same media type.
     */
    private ab createTextBody(String data){
        return ab.a(v.a("multipart/form-data"), data);
    }

    /**
     * Sends the profile without a photo, passing plain values rather than multipart bodies.
     */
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
        // The city id is turned into text by concatenation; 12 becomes "12".
        String cityId = data.getCityId()+"";
        String zip = data.getZipCode();
        String storeName = data.getStoreName();
        String password = data.getPassword();
        // Longitude is passed before latitude below, so swapping them moves the saved location.
        Double lng = data.getLongitude();
        Double lat = data.getLatitude();
        String dutaCode = data.getDutaCode();

        // The argument order must match updateProfileForm's parameters exactly. Gender and birth
        // come before email here, not in the getter order above.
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
                .a(new f.d_2<ad>() {
                    @Override
                    public void a(f.b_2<ad> call, m<ad> response) {
                        // showLoading runs first in both the response and the failure callbacks.
                        view.showLoading();
                        if (response!=null){
                            try {
                                if (response.d()) {
                                    // Only status 200 reports success, and always with null. 401
                                    // or 666 logs out without any view callback, and other codes
                                    // get nothing beyond showLoading.
                                    if (response.a() == 200) {
                                        view.onSuccess(null);
                                    } else if (response.a() == 401 || response.a() == 666) {
                                        SessionHelper.logout(Singleton.getInstance());
                                    }

                                }
                            }catch (Exception e){
                                // Exceptions raised while handling the response are printed and
                                // swallowed, so the view receives no error.
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void a(f.b_2<ad> call, Throwable t) {
                        view.showLoading();
                        // A transport failure reports the generic failure string from resources.
                        view.onError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_tv_onfailure));
                    }
                });

    }

    /**
     * Multipart variant. data.getImage() is treated as a local file path, and a null path sends no
     * avatar.
     */
    public void updateProfileWithPhoto(UserProfile data){

        String token = Singleton.getInstance().getAuthToken();
        w.b_2 avatarPart = createAvatarPart(data.getImage());
        ab noKtp = createTextBody(data.getNoKtp());
        ab name = createTextBody(data.getName());
        ab gender = createTextBody(data.getGender());
        ab birth = createTextBody(data.getBirthDate());
        ab email = createTextBody(data.getEmail());
        ab province = createTextBody(data.getProvince());
        ab city = createTextBody(data.getCity());
        ab cityId = createTextBody(data.getCityId() +"");
        ab mobile = createTextBody(data.getMobile());
        ab zipcode = createTextBody(data.getZipCode());
        ab storeName = createTextBody(data.getStoreName());
        ab address = createTextBody(data.getAddress());
        ab password = createTextBody(data.getPassword());
        ab dutaCode = createTextBody(data.getDutaCode());
        // Coordinates are made text first, so latitude 1.5 is sent as "1.5".
        ab lng = createTextBody(data.getLongitude() +"");
        ab lat = createTextBody(data.getLatitude() +"");

        // avatarPart is null whenever no image path was set.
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
                .a(new f.d_2<ad>() {
                    @Override
                    public void a(f.b_2<ad> call, m<ad> response) {
                        view.showLoading();
                        if (response!=null) {
                            try {
                                if (response.d()) {
                                    if (response.a() == 200) {
                                        view.onSuccess(null);

                                    } else if (response.a() == 401 || response.a() == 666) {
                                        SessionHelper.logout(Singleton.getInstance());
                                    }else  if (response.a() == 403F) {
                                        SessionHelper.logout(Singleton.getInstance());
                                        view.onError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_token_expired));
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void a(f.b_2<ad> call, Throwable t) {
                        view.showLoading();
                        view.onError(AppUtils.getStringResource(Singleton.getInstance(), R.string.label_tv_onfailure));
                    }
                });

    }



}
