/*
 * Receives fixes from the Baidu location SDK and feeds them into InServiceActivity. Each fix
 * updates driverLatitude and driverLongitude and clears the map, except on the first fix. It then
 * redraws route markers from the driver to the end point once both points are non-zero.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**百度地图回调，获取位置接口*/
class LocationReceiver implements BDLocationListener {
	final InServiceActivity activity;
	LocationReceiver(InServiceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			Log.i("zxj", "还没定位好");
			return;
		}
		StringBuffer sb = new StringBuffer(256);
		if (location.getLocType() == BDLocation.TypeGpsLocation) {
			sb.append(location.getAddrStr());
		} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
			sb.append(location.getAddrStr());
		}
		Log.i("zxj", "定位位置：" + sb.toString());

		activity.driverLatitude = location.getLatitude();
		activity.driverLongitude = location.getLongitude();
		// isAutoLocate marks the first fix, which is cleared here without touching the map. Later
		// fixes clear baiduMap before the markers are redrawn, so old markers do not accumulate.
		if (activity.isAutoLocate) {
			Log.i("zxj", "第一次定位，还没有图层");
			activity.isAutoLocate = false;
		} else if (activity.baiduMap != null) {
			Log.i("zxj", "开始清除图层啦");
			activity.baiduMap.clear();
		}

		// A coordinate of exactly 0 counts as unknown, so no markers are drawn until
		// OrderDetailCallback has set endLatitude and endLongitude.
		if (activity.driverLongitude != 0 && activity.driverLatitude != 0 && activity.endLongitude != 0
				&& activity.endLatitude != 0) {
			activity.addRouteMarkers(activity.driverLatitude, activity.driverLongitude, activity.endLatitude,
					activity.endLongitude);
		} else {
			Log.i("zxj", "还未获取到经纬度");
		}

	}
}
