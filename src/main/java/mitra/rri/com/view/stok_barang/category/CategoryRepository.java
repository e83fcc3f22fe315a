/*
 * Fetches the category list from ApiService on an RxJava IO thread and delivers the outcome on the
 * Android main thread through the CategoryCallback interface. getCategories subscribes at once and
 * returns the Subscription, so the caller holds the handle that can cancel it. Results arrive as
 * onSuccess with the parsed CategoryListResponse. Failures arrive as onError, with the Throwable
 * wrapped in an ApiException.
 */
package mitra.rri.com.view.stok_barang.category;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiException;
import mitra.rri.com.view.stok_barang.model.CategoryListResponse;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CategoryRepository {
    private final ApiService apiService;


    public interface CategoryCallback {
        void onSuccess(CategoryListResponse response);

        void onError(ApiException exception);
    }


    public CategoryRepository(ApiService apiService) {
        this.apiService = apiService;
    }


    /**
     * listLimit and userToken go to ApiService in that order. Because of observeOn, both callback
     * methods run on the main thread, so implementations may update views directly.
     */
    public Subscription getCategories(CategoryCallback callback, String listLimit, String userToken) {
        return apiService.getCategories(listLimit, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CategoryListResponse>>() {
                    @Override
                    public Observable<? extends CategoryListResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(new Subscriber<CategoryListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new ApiException(e));
                    }

                    @Override
                    public void onNext(CategoryListResponse response) {
                        callback.onSuccess(response);
                    }
                });


    }

}
