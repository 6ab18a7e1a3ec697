// Plain stand-in for the Baidu location service (com.baidu.location): the service is not rebuilt, so a
// started client reports "cannot locate" (type 62) every scan span until it is stopped.
package com.baidu.location;

/** 定位参数；服务不可用，只用到扫描间隔 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode mLocationMode = LocationMode.Hight_Accuracy;
    private String mCoorType = "gcj02";
    private int mScanSpan;
    private boolean mIsNeedAddress;
    private boolean mOpenGps;
    private boolean mLocationNotify;
    private boolean mIsNeedLocationDescribe;
    private boolean mIsNeedLocationPoiList;
    private boolean mIgnoreKillProcess = true;
    private boolean mIgnoreCacheException = true;
    private boolean mEnableSimulateGps;

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    /** 两次定位的间隔毫秒数；小于 1000 时只定位一次 */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public int getScanSpan() {
        return mScanSpan;
    }

    public void setIsNeedAddress(boolean need) {
        mIsNeedAddress = need;
    }

    public void setOpenGps(boolean open) {
        mOpenGps = open;
    }

    public void setLocationNotify(boolean notify) {
        mLocationNotify = notify;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        mIsNeedLocationDescribe = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        mIsNeedLocationPoiList = need;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        mIgnoreKillProcess = ignore;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        mIgnoreCacheException = ignore;
    }

    public void setEnableSimulateGps(boolean enable) {
        mEnableSimulateGps = enable;
    }
}
