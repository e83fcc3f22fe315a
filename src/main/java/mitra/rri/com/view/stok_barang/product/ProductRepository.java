/*
 * Fetches grouped stock products through ApiService.getPoProducts on an RxJava IO thread and
 * delivers the outcome on the Android main thread through ProductCallback. getProducts subscribes
 * at once and returns the Subscription to the caller. Each parsed GroupListResponse reaches
 * onSuccess. Any error reaches onError wrapped in an ApiException.
 */
package mitra.rri.com.view.stok_barang.product;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiException;
import mitra.rri.com.view.stok_barang.model.GroupListResponse;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProductRepository {


    public interface ProductCallback {
        void onSuccess(GroupListResponse response);

        void onError(ApiException exception);
    }


    private final ApiService apiService;

    public ProductRepository(ApiService apiService) {
        this.apiService = apiService;
    }


    /**
     * The token and category id are passed to getPoProducts in that order. Because of observeOn,
     * callback implementations run on the main thread and may touch views.
     */
    public Subscription getProducts(ProductCallback callback, String userToken, int idCategory) {
        return apiService.getPoProducts(userToken, idCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GroupListResponse>>() {
                    @Override
                    public Observable<? extends GroupListResponse> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(new Subscriber<GroupListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new ApiException(e));
                    }

                    @Override
                    public void onNext(GroupListResponse response) {
                        callback.onSuccess(response);
                    }
                });


    }

}
