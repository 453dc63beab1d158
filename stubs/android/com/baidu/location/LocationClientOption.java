// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location, not served by any
// registry): the settings LocationClient reads (scan span and whether to look up the address); the
// platform's fix has no mode or coordinate type, so those are only kept.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    LocationMode mode;
    String coorType;
    int scanSpan;
    boolean needAddress;
    boolean needDeviceDirect;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between fixes while started; below 1000 the client delivers one fix per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }
}
