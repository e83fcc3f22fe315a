package mitra.rri.com.view.home.address;

import g.c.d_2;
import g.j;
import g.k;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiException;
import mitra.rri.com.view.home.model.HomeResponse;

public class AddressLoader {


    private final ApiService api;

    /**
     * Results of one homepage load. Every failure arrives as an ApiException.
     */
    public interface LoadCallback {
        void onError(ApiException error);

        void onSuccess(HomeResponse response);
    }

    public AddressLoader(ApiService api) {
        this.api = api;
    }

    /**
     * Fetches the homepage for the given token and reports to callback. The returned handle
     * belongs to the caller.
     */
    public k load(final LoadCallback callback, String token) {

        return api.getHomepage(token)
                .b(g.g.a_2.b())
                .a(g.a.b.a_2.a())
                .a(new d_2() {
                    // Passes the error on unchanged to the subscriber
                    public g.d_2<? extends HomeResponse> resumeOnError(Throwable exception) {
                        return g.d_2.a(exception);
                    }

                    @Override
                    public Object call(Object o) {
                        // Casts the incoming value to Throwable before passing it on, so only
                        // throwables are expected here.
                        return resumeOnError((Throwable) o);
                    }
                })
                .b(new j<HomeResponse>() {
                    @Override
                    public void a() {

                    }

                    // Whatever the failure type, it is wrapped in ApiException, so callers handle
                    // a single error type.
                    @Override
                    public void a(Throwable error) {
                        callback.onError(new ApiException(error));
                    }

                    @Override
                    public void a(HomeResponse response) {
                        callback.onSuccess(response);
                    }
                });
    }

}
