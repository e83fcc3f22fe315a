/*
 * Builds the Retrofit instance for the API: bodies are converted with Gson, and calls can be
 * returned as RxJava observables. createRetrofit asks createHttpClient for a new OkHttpClient on
 * each call, so each Retrofit gets its own client. That client runs three application interceptors
 * in the order they are added: ServerSetting, then the BASIC logger, then a step that sets JSON
 * and cache headers on every request.
 */
package mitra.rri.com.api;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .client(createHttpClient())
                .baseUrl("https://api.example/v2/mitra/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static OkHttpClient createHttpClient() {

        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        // Sends each log line to logcat under the tag OkHttp.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                Log.d("OkHttp", s);
            }
        });

        // Request and response bodies are not logged, as they carry credentials and tokens.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Connect and read each give up after 40 seconds.
        return new OkHttpClient.Builder().connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(new ServerSetting())
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        return chain.proceed(chain.request().newBuilder()
                                .header("Content-Type", "application/json")
                                .removeHeader("Pragma").header("Cache-Control", String.format("max-age=%d", 432000))
                                .build());
                    }

                }).build();




    }

}
