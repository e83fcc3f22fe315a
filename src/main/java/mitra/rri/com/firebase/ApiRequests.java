package mitra.rri.com.firebase;

import g.d_2;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.BaseResponse;

public class ApiRequests {
    /**
     * Builds the updateFcmToken call from the session token and the registration id.
     */
    public static d_2<BaseResponse> requestData(String token, String fcmId) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .updateFcmToken(token, fcmId)
                .b(g.g.a_2.a());
    }
}
