// Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi.map, not served by any registry): a marker that
// BaiduMap keeps until clear().
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    final LatLng position;
    final BitmapDescriptor icon;
    final int zIndex;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        zIndex = options.zIndex;
    }
}
