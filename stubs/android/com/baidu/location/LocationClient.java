// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location, not served by any registry):
// hands on to Android's LocationManager. start() delivers the newest known fix to the listeners on the
// main thread, again every scan span while started; requestLocation() delivers one; stop() ends it.
// The address comes from android.location.Geocoder when the option asks for it.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            requestLocation();
            if (option.scanSpan >= 1000) {
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            main.post(scan);
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacks(scan);
    }

    public boolean isStarted() {
        return started;
    }

    /** Looks up the fix on a worker thread and delivers it to the listeners on the main thread. */
    public void requestLocation() {
        final boolean needAddress = option.needAddress;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation location = currentLocation(needAddress);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                            listener.onReceiveLocation(location);
                        }
                    }
                });
            }
        }, "LocationClient").start();
    }

    private BDLocation currentLocation(boolean needAddress) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                try {
                    Location fix = manager.getLastKnownLocation(provider);
                    if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                        best = fix;
                    }
                } catch (SecurityException e) {
                    // no location permission: this provider gives no fix
                }
            }
        }
        if (best == null) {
            return null;
        }
        String address = null;
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                    address = found.get(0).getAddressLine(0);
                }
            } catch (Exception e) {
                // no address: the fix goes without one
            }
        }
        int type = LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        return new BDLocation(best.getLatitude(), best.getLongitude(), type, address);
    }
}
