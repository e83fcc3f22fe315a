/*
 * Dagger module that builds one Retrofit over an OkHttp client with a disk cache and three
 * interceptors. It then derives ApiService from that Retrofit and hands the ApiService to two
 * repositories and two interactors. Construction runs in a fixed chain: Retrofit first, then
 * ApiService, then each consumer that takes it. The @Singleton marks ask the component to keep one
 * of each, so all four consumers share a single ApiService and client.
 */
package mitra.rri.com.api;

import android.util.Log;

import dagger.Module;
import dagger.Provides;

import mitra.rri.com.BuildConfig;
import mitra.rri.com.view.home.address.HomeInteractor;
import mitra.rri.com.view.login.presenter.LoginInteractor;
import mitra.rri.com.view.stok_barang.category.CategoryRepository;
import mitra.rri.com.view.stok_barang.product.ProductRepository;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@Module
public class NetworkModule {

    /**
     * Set once by the constructor and read only when provideRetrofit builds the cache.
     */
    File cacheDir;

    /**
     * HTTP responses are cached in this directory.
     */
    public NetworkModule(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit() {

        // If Cache construction throws, cache stays null and the client is built with it as null.
        Cache cache = null;
        try {
            // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB cap.
            cache = new Cache(cacheDir, 10 * 1024 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("ApiLog", message);
            }
        });
        // Request bodies carry passwords and tokens, so they are only logged in debug builds
        if (BuildConfig.DEBUG) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        // Application interceptors run in the order they are added: ServerSetting, then logging,
        // then the header rewrite, so logged requests do not show the rewritten headers. No
        // connect timeout is set here, so the OkHttp default applies.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new ServerSetting())
                .addInterceptor(logging)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Every request passes through here, including those sent with a full
                        // @Url.
                        Request request = chain.request();
                        Request modifiedRequest = request.newBuilder()
                                .header("Content-Type", "application/json")
                                .removeHeader("Pragma")
                                .header("Cache-Control", String.format("max-age=%d", 432000))
                                .build();

                        // Only the rewritten request goes on to the cache and the network.
                        return chain.proceed(modifiedRequest);
                    }
                })
                .cache(cache)
                .build();

        // The base URL must end with "/". Without it, a relative path such as "login" would
        // replace the "mitra" segment instead of following it.
        return new Retrofit.Builder()
                .baseUrl("https://api2.partner-backend.example/v2/mitra/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Retrofit builds an implementation of ApiService from its annotations, and relative paths
     * resolve against the base URL set in provideRetrofit.
     */
    @Provides
    @Singleton
    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    /**
     * This provider and the three below it wrap the same ApiService, so they all send through the
     * same client and cache.
     */
    @Provides
    @Singleton
    public ProductRepository provideProductRepository(ApiService apiService) {
        return new ProductRepository(apiService);
    }

    @Provides
    @Singleton
    public CategoryRepository provideCategoryRepository(ApiService apiService) {
        return new CategoryRepository(apiService);
    }

    @Provides
    @Singleton
    public LoginInteractor provideLoginInteractor(ApiService apiService) {
        return new LoginInteractor(apiService);
    }

    @Provides
    @Singleton
    public HomeInteractor provideHomeInteractor(ApiService apiService) {
        return new HomeInteractor(apiService);
    }
}
