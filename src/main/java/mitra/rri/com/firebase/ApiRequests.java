package mitra.rri.com.firebase;

import rx.Observable;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.BaseResponse;

public class ApiRequests {
    /**
     * Builds the registerFcmToken call from the session token and the registration id.
     */
    public static Observable<BaseResponse> sendFcmToken(String token, String fcmId) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .registerFcmToken(token, fcmId)
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }
}
