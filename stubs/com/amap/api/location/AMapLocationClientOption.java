// Plain stand-in for the AMap location service (com.amap.api.location): the service is not rebuilt, so a
// started client reports once that it has no location (a null result).
package com.amap.api.location;

/** 定位参数（服务不可用，只记下） */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum AMapLocationProtocol {
        HTTP
    }

    private static AMapLocationProtocol sProtocol = AMapLocationProtocol.HTTP;
    private AMapLocationMode mLocationMode = AMapLocationMode.Hight_Accuracy;
    private boolean mGpsFirst;
    private long mHttpTimeOut = 30000;
    private long mInterval = 2000;
    private boolean mNeedAddress = true;
    private boolean mOnceLocation;
    private boolean mOnceLocationLatest;
    private boolean mSensorEnable;
    private boolean mWifiActiveScan = true;
    private boolean mLocationCacheEnable = true;

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
        sProtocol = protocol;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        mLocationMode = mode;
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        mGpsFirst = gpsFirst;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long timeOut) {
        mHttpTimeOut = timeOut;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        mInterval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        mOnceLocation = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        mOnceLocationLatest = latest;
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean enable) {
        mSensorEnable = enable;
        return this;
    }

    public AMapLocationClientOption setWifiActiveScan(boolean scan) {
        mWifiActiveScan = scan;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        mLocationCacheEnable = enable;
        return this;
    }
}
