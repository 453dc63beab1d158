// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map, not served by any registry): no map is
// rendered; it keeps the markers added until clear() and the last map status asked for.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final List<Marker> overlays = new ArrayList<Marker>();
    MapStatusUpdate status;

    BaiduMap() {
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        overlays.add(marker);
        return marker;
    }

    public void clear() {
        overlays.clear();
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        status = update;
    }
}
