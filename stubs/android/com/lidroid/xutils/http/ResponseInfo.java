// Stand-in for xUtils' ResponseInfo (com.lidroid.xutils.http, not served by any registry): the reply
// body that HttpUtils hands to RequestCallBack.onSuccess.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
