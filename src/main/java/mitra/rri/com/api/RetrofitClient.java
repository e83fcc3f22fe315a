/*
 * Builds the app's Retrofit client: an OkHttp client with the server interceptor, body logging in
 * debug builds only, and 60-second read and connect timeouts. The first Retrofit built is kept in
 * a static field and returned on every later call.
 */
package mitra.rri.com.api;

import mitra.rri.com.BuildConfig;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    /**
     * Cached Retrofit built from the first url passed in; later calls return it unchanged.
     */
    private static Retrofit instance;

    public static Retrofit createRetrofit(String url) {
        
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Request bodies carry passwords and tokens, so they are only logged in debug builds
        if (BuildConfig.DEBUG) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        // ServerSetting is added before the logger, so the log shows each request after
        // ServerSetting has handled it.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new ServerSetting())
                .addInterceptor(loggingInterceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // Only the first call's url and client are used; later calls still build a new OkHttp
        // client but return the cached instance.
        if (instance == null) {
            instance = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();
        }

        return instance;
    }
}
