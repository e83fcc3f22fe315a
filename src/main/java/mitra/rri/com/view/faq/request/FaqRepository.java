package mitra.rri.com.view.faq.request;

import g.d_2;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.view.faq.FaqItem;

public class FaqRepository {

    /**
     * The context string goes unchanged to ApiService.getFaq. ApiClient.createRetrofit() is called
     * again on every fetch.
     */
    public static d_2<ListResponse<FaqItem>> fetchFaq(String context) {
        return ApiClient.createRetrofit()
                .a(ApiService.class)
                .getFaq(context)
                .b(g.g.a_2.a());
    }

}
