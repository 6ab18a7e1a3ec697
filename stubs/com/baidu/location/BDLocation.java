// Plain stand-in for the Baidu location service (com.baidu.location): the service is not rebuilt, so a
// started client reports "cannot locate" (type 62) every scan span until it is stopped.
package com.baidu.location;

/** 一次定位结果；类型 61 GPS、161 网络、66 离线为有效结果，62 为无法定位 */
public class BDLocation {
    public static final int TypeCriteriaException = 62;

    private final int mLocType;
    private double mLatitude;
    private double mLongitude;
    private String mProvince;
    private String mCity;

    public BDLocation(int locType) {
        mLocType = locType;
    }

    public int getLocType() {
        return mLocType;
    }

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
