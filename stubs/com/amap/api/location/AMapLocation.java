// Plain stand-in for the AMap location service (com.amap.api.location): the service is not rebuilt, so a
// started client reports once that it has no location (a null result).
package com.amap.api.location;

/** 一次定位结果（GCJ-02 坐标） */
public class AMapLocation {
    private double mLatitude;
    private double mLongitude;
    private String mProvince;
    private String mCity;

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }
}
