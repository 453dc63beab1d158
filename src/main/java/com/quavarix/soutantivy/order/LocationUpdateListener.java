/*
 * Receives location fixes from the Baidu location SDK and records the coordinates on the owner.
 * Every non-null fix updates longitude and latitude. The position is uploaded only while the
 * shared office state is 1 (on duty).
 */
package com.quavarix.soutantivy.order;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Receives location updates and triggers location upload.
 */
class LocationUpdateListener implements BDLocationListener {
    private final ScareBuyingFragment owner;

    LocationUpdateListener(ScareBuyingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            owner.longitude = location.getLongitude();
            owner.latitude = location.getLatitude();
            if (ScareBuyingFragment.infoEntity.getOffice() == 1) {
                owner.uploadLocation(owner.longitude, owner.latitude);
            }
        }
    }
}
