/*
 * Receives geocoding results for SearchActivity. A successful forward result stores the location.
 * If both stored values are non-zero, the activity finishes with result code 2 and an intent
 * holding the typed text and the coordinates. A null or failed result shows a not-found toast.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class SearchGeoCoderListener implements OnGetGeoCoderResultListener {
    final SearchActivity activity;

    SearchGeoCoderListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            Log.i("zxj", "获取到正向地理编码");
            LatLng latLng = result.getLocation();
            // The longitude is stored in targetLatitude and the latitude in targetLongitude. The
            // extras below read them back in the same crossed order, so "lng" carries the
            // longitude and "lat" the latitude.
            this.activity.targetLatitude = latLng.longitude;
            this.activity.targetLongitude = latLng.latitude;
            // If either value is exactly 0.0, the result is dropped with no toast and the activity
            // stays open.
            if (this.activity.targetLatitude != 0.0D && this.activity.targetLongitude != 0.0D) {
                Intent geocode_action = new Intent();
                geocode_action.putExtra("eSearchTv", this.activity.addressInput.getText().toString());
                geocode_action.putExtra("lng", this.activity.targetLatitude);
                geocode_action.putExtra("lat", this.activity.targetLongitude);
                this.activity.setResult(2, geocode_action);
                this.activity.finish();
                return;
            }
        } else {
            this.activity.tipper.showToast(this.activity.context, "抱歉，未找到结果");
        }
    }

    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {
        // Reverse geocoding results arrive here but are not acted on.
        if (arg0 != null && arg0.error != SearchResult.ERRORNO.NO_ERROR) {

        }
    }
}
