// Stand-in for the WeChat SDK's IMediaObject (com.tencent.mm.sdk.modelmsg, not served by any registry):
// the content of a WXMediaMessage.
package com.tencent.mm.sdk.modelmsg;

public interface IMediaObject {
}
