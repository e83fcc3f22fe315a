/*
 * Loads the homepage for a token through ApiService with RxJava 1. The request runs on the io
 * scheduler, results come back on the Android main thread, and a Subscriber turns them into
 * LoadCallback calls. No state is kept besides the ApiService, so several loads can run at once,
 * each with its own Subscription.
 */
package mitra.rri.com.view.home.address;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiException;
import mitra.rri.com.view.home.model.HomeResponse;

public class HomeInteractor {


    private final ApiService api;

    /**
     * Results of one homepage load. Every failure arrives as an ApiException.
     */
    public interface LoadCallback {
        void onError(ApiException error);

        void onSuccess(HomeResponse response);
    }

    public HomeInteractor(ApiService api) {
        this.api = api;
    }

    /**
     * Fetches the homepage for the given token and reports to callback. The returned handle
     * belongs to the caller.
     */
    public Subscription load(final LoadCallback callback, String token) {

        // observeOn comes before the error handler and the subscriber, so onSuccess and onError
        // both run on the main thread and may touch views. Unsubscribing the returned handle
        // before the reply arrives stops both callbacks.
        return api.getHomepage(token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1() {
                    // Passes the error on unchanged to the subscriber
                    public rx.Observable<? extends HomeResponse> resumeOnError(Throwable exception) {
                        return rx.Observable.error(exception);
                    }

                    @Override
                    public Object call(Object o) {
                        // Casts the incoming value to Throwable before passing it on, so only
                        // throwables are expected here.
                        return resumeOnError((Throwable) o);
                    }
                })
                .subscribe(new Subscriber<HomeResponse>() {
                    // Success is reported from onNext alone; a stream that completes without a
                    // value leaves the callback uncalled.
                    @Override
                    public void onCompleted() {

                    }

                    // Whatever the failure type, it is wrapped in ApiException, so callers handle
                    // a single error type.
                    @Override
                    public void onError(Throwable error) {
                        callback.onError(new ApiException(error));
                    }

                    @Override
                    public void onNext(HomeResponse response) {
                        callback.onSuccess(response);
                    }
                });
    }

}
