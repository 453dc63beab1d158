// Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk, not served by any registry): a request that
// IWXAPI.sendReq would hand to the WeChat app.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
    public String transaction;
}
