// Stand-in for the Baidu search SDK's GeoCoder (com.baidu.mapapi.search.geocode, not served by any
// registry): hands the address on to android.location.Geocoder (its listener form from API 33, else on a
// worker thread) and reports NO_ERROR with the location, or RESULT_NOT_FOUND (NETWORK_ERROR when the
// lookup fails), on the main thread.
package com.baidu.mapapi.search.geocode;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;

import java.io.IOException;
import java.util.List;

/**
 * Looks up the city and address, joined by a space, with Android's Geocoder instead of Baidu's
 * search service, and posts the result to the listener on the main thread. The first match gives
 * NO_ERROR. RESULT_NOT_FOUND comes when no match has a latitude, or when no application or
 * geocoder exists. A failed lookup gives NETWORK_ERROR. geocode returns true in every case.
 */
public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final String name = (option.city + " " + option.address).trim();
        Application app = currentApplication();
        if (app == null || !Geocoder.isPresent()) {
            found(null);
            return true;
        }
        final Geocoder geocoder = new Geocoder(app);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(name, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> found) {
                    found(found);
                }

                @Override
                public void onError(String message) {
                    deliver(new GeoCodeResult(ERRORNO.NETWORK_ERROR, null));
                }
            });
            return true;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    found(geocoder.getFromLocationName(name, 1));
                } catch (IOException e) {
                    deliver(new GeoCodeResult(ERRORNO.NETWORK_ERROR, null));
                }
            }
        }, "GeoCoder").start();
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private void found(List<Address> found) {
        if (found == null || found.isEmpty() || !found.get(0).hasLatitude()) {
            deliver(new GeoCodeResult(ERRORNO.RESULT_NOT_FOUND, null));
        } else {
            deliver(new GeoCodeResult(ERRORNO.NO_ERROR,
                    new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude())));
        }
    }

    private void deliver(final GeoCodeResult result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
    }

    /** GeoCoder.newInstance() takes no Context; Android's Geocoder needs one: the running application. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
