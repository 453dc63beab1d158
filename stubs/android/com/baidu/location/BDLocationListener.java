// Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location, not served by any
// registry): LocationClient calls it on the main thread, with null while the platform has no fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
