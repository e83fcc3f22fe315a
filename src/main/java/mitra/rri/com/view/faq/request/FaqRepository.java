package mitra.rri.com.view.faq.request;

import rx.Observable;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.view.faq.FaqItem;

public class FaqRepository {

    /**
     * The token goes unchanged to ApiService.getFaq. ApiClient.createRetrofit() is called
     * again on every fetch.
     */
    public static Observable<ListResponse<FaqItem>> fetchFaq(String token) {
        return ApiClient.createRetrofit()
                .create(ApiService.class)
                .getFaq(token)
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

}
