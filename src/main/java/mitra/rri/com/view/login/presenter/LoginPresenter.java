/*
 * Calls ApiClient.createRetrofit on each call and returns the token refresh as an Observable.
 * Nothing is sent until it is subscribed, and the work starts on the computation scheduler with no
 * observeOn, so results arrive off the main thread.
 */
package mitra.rri.com.view.login.presenter;

import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.DataResponse;
import mitra.rri.com.region.AuthToken;
import rx.Observable;
import rx.schedulers.Schedulers;

public class LoginPresenter {

    /**
     * Exchanges the session token for a new one (refresh/token).
     */
    public static Observable<DataResponse<AuthToken>> refreshSessionToken(String token) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .refreshToken(token)
                .subscribeOn(Schedulers.computation());
    }
}
