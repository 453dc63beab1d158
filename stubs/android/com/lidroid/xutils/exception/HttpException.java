// Stand-in for xUtils' HttpException (com.lidroid.xutils.exception, not served by any registry): a
// failed request (network error or an HTTP status of 300 or more), handed to RequestCallBack.onFailure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
