// Stand-in for the Baidu navigation SDK's BNOuterTTSPlayerCallback (com.baidu.navisdk.adapter, not served
// by any registry): an outer voice player for guidance; the navigation stand-in speaks nothing, so it
// calls none of its members.
package com.baidu.navisdk.adapter;

public interface BNOuterTTSPlayerCallback {
}
