/*
 * Carries the parsed error reply and HTTP status built by RxErrorHandler. ErrorHelper reads the
 * reply's meta message.
 */
package mitra.rri.com.helper;

import mitra.rri.com.api.BaseResponse;

public class ServerException  extends Exception{
    private final BaseResponse response;
    private final int statusCode;

    public ServerException(BaseResponse response, Integer statusCode) {
        this.response = response;
        this.statusCode = statusCode;
    }

    public BaseResponse getResponse() {
        return response;
    }
}
