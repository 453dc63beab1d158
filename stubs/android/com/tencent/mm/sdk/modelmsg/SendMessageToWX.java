// Stand-in for the WeChat SDK's SendMessageToWX (com.tencent.mm.sdk.modelmsg, not served by any registry):
// the request that shares a message to a chat (WXSceneSession) or to the moments (WXSceneTimeline).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.openapi.BaseReq;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
