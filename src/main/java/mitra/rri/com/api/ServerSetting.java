/*
 * OkHttp interceptor that retargets each outgoing request from a system property read at call
 * time, and passes the request through when no usable URL is set.
 */
package mitra.rri.com.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points every request of the app's HTTP clients at another server: the Java
 * system property {@code mitra.server} (for example {@code http://127.0.0.1:8080}). Only the
 * scheme, host and port change; the path stays. Unset, the app's own URLs go out untouched.
 */
public class ServerSetting implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so setting or clearing the property applies to the very next
        // call; an empty or malformed value parses to null.
        HttpUrl server = HttpUrl.parse(System.getProperty("mitra.server", ""));
        if (server == null) {
            return chain.proceed(request);
        }
        // Only scheme, host and port are replaced, so the request's path and query string are kept
        // unchanged on the new server.
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
