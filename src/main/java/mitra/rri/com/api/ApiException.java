/*
 * Wraps a failed API call and turns it into text for the user. getErrorMessage looks at the
 * wrapped cause: an IOException gives a no-connection text. An HTTP error first tries the message
 * field of the JSON error body, then checks the response headers for an Error-Message entry.
 * Anything else gives a generic retry text. Equality and hash code depend only on the wrapped
 * cause.
 */
package mitra.rri.com.api;

import android.text.TextUtils;

import com.google.gson.Gson;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class ApiException extends Throwable {

    private final Throwable cause;

    public ApiException(Throwable cause) {
        super(cause);
        this.cause = cause;
    }

    public Throwable getOriginalThrowable() {
        return cause;
    }

    /**
     * Example: an HTTP error whose body is {"message":"Invalid"} returns Invalid, because the body
     * is read as a Meta.
     */
    public String getErrorMessage() {

        if (cause instanceof IOException)
            return "No Internet Connection!";

        if (cause instanceof HttpException) {
            Response res = ((HttpException) cause).response();

            if (res != null) {
                String msg = parseErrorMessage(res);
                if (!TextUtils.isEmpty(msg))
                    return msg;

                Map<String, List<String>> map = res.headers().toMultimap();
                if (map.containsKey("Error-Message")) {
                    return map.get("Error-Message").get(0);
                }
            }
        }

        return "Something went wrong! Please try again.";
    }

    /**
     * Returns null when the body can't be read or parsed, or has no message field, so the caller
     * falls through to the headers.
     */
    protected String parseErrorMessage(Response<?> response) {
        try {
            String errorJson = response.errorBody().string();
            Meta meta = new Gson().fromJson(errorJson, Meta.class);
            return meta.getMessage();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApiException that = (ApiException) o;

        return cause != null ? cause.equals(that.cause) : that.cause == null;
    }

    @Override
    public int hashCode() {
        return cause != null ? cause.hashCode() : 0;
    }

    @Override
    public String getMessage() {
        return cause.getMessage();
    }
}
