package mitra.rri.com.network;

import android.util.Log;

import dagger.Module;
import dagger.Provides;

import mitra.rri.com.BuildConfig;
import mitra.rri.com.view.home.address.AddressLoader;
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
            logging.a(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.a(HttpLoggingInterceptor.Level.NONE);
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .b(60, TimeUnit.SECONDS)
                .c(60, TimeUnit.SECONDS)
                .a(logging)
                .a(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Every request passes through here, including those sent with a full
                        // @Url.
                        Request request = chain.a();
                        Request modifiedRequest = request.e()
                                .a("Content-Type", "application/json")
                                .b("Pragma")
                                .a("Cache-Control", String.format("max-age=%d", 432000))
                                .a();

                        Response originalResponse = chain.a(modifiedRequest);

                        originalResponse.k();
                        return originalResponse;
                    }
                })
                .a(cache)
                .a();

        // The base URL must end with "/". Without it, a relative path such as "login" would
        // replace the "mitra" segment instead of following it.
        Retrofit retrofit = new Retrofit.Builder()
                .a("https://api2.partner-backend.example/v2/mitra/")
                .a(client)
                .a(GsonConverterFactory.a())
                .a(ScalarsConverterFactory.a())
                .a(RxJavaCallAdapterFactory.a())
                .a();
        return retrofit;
    }

    @Provides
    @Singleton
    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.a(ApiService.class);
    }

    /**
     * The method names do not match the types they return. Dagger binds by return type, so
     * renaming a method changes nothing, but changing a return type does.
     */
    @Provides
    @Singleton
    public ProductRepository provideStokBarangPresenter(ApiService apiService) {
        return new ProductRepository(apiService);
    }

    @Provides
    @Singleton
    public CategoryRepository provideStokBarangInteractor(ApiService apiService) {
        return new CategoryRepository(apiService);
    }

    @Provides
    @Singleton
    public LoginInteractor provideLoginInteractor(ApiService apiService) {
        return new LoginInteractor(apiService);
    }

    @Provides
    @Singleton
    public AddressLoader provideHomeInteractor(ApiService apiService) {
        return new AddressLoader(apiService);
    }
}
