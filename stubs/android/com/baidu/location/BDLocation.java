// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location, not served by any registry): a fix
// that LocationClient takes from Android's LocationManager.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final int locType;
    private final String addrStr;

    BDLocation(double latitude, double longitude, int locType, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locType = locType;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** TypeGpsLocation for a GPS fix, TypeNetWorkLocation for any other provider's. */
    public int getLocType() {
        return locType;
    }

    /** The fix's address when the option asks for it and the platform's Geocoder finds one, else null. */
    public String getAddrStr() {
        return addrStr;
    }
}
