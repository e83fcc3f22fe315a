package mitra.rri.com.network;

import mitra.rri.com.BuildConfig;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    private static Retrofit instance;

    /**
     * Only the first call's url counts. Later calls return that same instance whatever url they
     * pass.
     */
    public static Retrofit createRetrofit(String url) {
        
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Request bodies carry passwords and tokens, so they are only logged in debug builds
        if (BuildConfig.DEBUG) {
            loggingInterceptor.a(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.a(HttpLoggingInterceptor.Level.NONE);
        }

        // A new client is built on each call, but only the first call's client ends up in the
        // instance.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .a(loggingInterceptor)
                .b(60, TimeUnit.SECONDS)
                .a(60, TimeUnit.SECONDS)
                .a();

        if (instance == null) {
            instance = new Retrofit.Builder()
                    .a(url)
                    .a(GsonConverterFactory.a())
                    .a(httpClient)
                    .a();
        }

        return instance;
    }
}
