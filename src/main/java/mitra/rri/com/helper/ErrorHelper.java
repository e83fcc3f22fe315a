/*
 * Turns an error into display text. A ServerException with a parsed meta gives that meta's
 * message. Every other case, null included, gives Connection Problem.
 */
package mitra.rri.com.helper;

import mitra.rri.com.api.BaseResponse;

public class ErrorHelper {

    public static String getErrorMessage(Throwable e) {

        if (e == null)
            return "Connection Problem";

        if (e instanceof ServerException) {

            BaseResponse response = ((ServerException) e).getResponse();
            return response != null && response.getMeta() != null ? response.getMeta().getMessage() : "Connection Problem";

        } else {
            return "Connection Problem";
        }

    }
}
