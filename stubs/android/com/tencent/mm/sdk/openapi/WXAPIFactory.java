// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi, not served by any registry):
// the WeChat app is not installed here, so the API it makes registers nothing, sends nothing and pays
// nothing: isWXAppInstalled() is false and sendReq() returns false.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
