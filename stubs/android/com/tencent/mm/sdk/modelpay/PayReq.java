// Stand-in for the WeChat SDK's PayReq (com.tencent.mm.sdk.modelpay, not served by any registry): the
// fields of a payment request; the WeChat stand-in never sends it, so no payment is made.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.openapi.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
