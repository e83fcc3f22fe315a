/*
 * Supplies an RxJava transformer that subscribes on the io scheduler, delivers on the Android main
 * thread and rewrites HTTP errors. On an HttpException it reads the error body, logs the session
 * out for status 401 or 666, parses the body into BaseResponse and re-emits it as a
 * ServerException, which ErrorHelper turns into text. Other errors, and any failure while reading
 * or parsing, pass through unchanged.
 */
package mitra.rri.com.helper;

import com.google.gson.Gson;

import mitra.rri.com.Singleton;
import mitra.rri.com.api.SessionHelper;
import mitra.rri.com.api.BaseResponse;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxErrorHandler {

    /**
     * Applied with compose. The raw Observable types in applyErrorHandling let one helper serve
     * any element type.
     */
    public static <T> Observable.Transformer<T, T> errorTransformer() {

        return observable -> applyErrorHandling(observable);
    }


    private static Observable applyErrorHandling(Observable observable) {
      return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext((Func1<Throwable, Observable>) e -> handleError(e));
    }

    private static Observable handleError(Throwable e) {

        if(e instanceof HttpException) {
            try {

                HttpException err = (HttpException) e;
                String responseString = err.response().errorBody().string();

                if (err.response().code() == 401 || err.response().code() == 666) {
                    SessionHelper.logout(Singleton.getInstance());
                }

                Gson gson = new Gson();
                BaseResponse response = gson.fromJson(responseString, BaseResponse.class);

                return Observable.error(new ServerException(response, err.response().code()));
            } catch (Exception ex) {
                return Observable.error(e);
            }
        } else {
            return Observable.error(e);
        }
    }
}
