/*
 * Loads a home screen: loadHomepage shows a spinner and hands a callback to the interactor. That
 * callback hides the spinner and then shows either the error message or the summary on the view.
 * Each subscription the loader returns is kept in one composite, so unsubscribe can drop every
 * pending load at once. Two static helpers build an API service and return observables for the
 * province list and for the cities of a given id, subscribed on the computation scheduler. They
 * touch no instance state.
 */
package mitra.rri.com.view.home.address;

import rx.Observable;
import rx.Subscription;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.ApiException;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.region.Province;
import mitra.rri.com.region.Regency;
import mitra.rri.com.view.home.model.HomeResponse;

/**
 * Connects a HomeInteractor to a HomeView and holds the subscriptions it starts in
 * disposables.
 */
public class AddressPresenter {

    HomeView view;
    HomeInteractor loader;
    private rx.subscriptions.CompositeSubscription disposables;

    public AddressPresenter(HomeInteractor loader, HomeView view) {
        this.loader = loader;
        this.view = view;
        // Created once per presenter. clear, unlike unsubscribe, leaves it able to take later
        // subscriptions, so loads started after an unsubscribe are still tracked.
        this.disposables = new rx.subscriptions.CompositeSubscription();
    }


    public static Observable<ListResponse<Regency>> fetchCities(final String token, final String id) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getCities("https://api2.shop.example/v2/city", id)
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

    public static Observable<ListResponse<Province>> fetchProvinces(final String token) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getProvinceList("https://api2.shop.example/v2/province")
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

    public void loadHomepage(String token) {
        view.showLoading();
        Subscription subscription = loader.load(new HomeInteractor.LoadCallback() {
            @Override
            public void onError(ApiException error) {
                view.hideLoading();
                view.showError(error.getMessage());
            }

            @Override
            public void onSuccess(HomeResponse response) {
                view.hideLoading();
                view.showHomeSummary(response);
            }
        }, token);
        // Registered here so unsubscribe can cancel this load if the view goes away before the
        // callback fires.
        disposables.add(subscription);
    }

    /**
     * Drops the loads still running, so no result reaches a view that is gone.
     */
    public void unsubscribe() {
        disposables.clear();
    }
}
