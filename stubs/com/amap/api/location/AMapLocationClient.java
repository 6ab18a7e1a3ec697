// Plain stand-in for the AMap location service (com.amap.api.location): the service is not rebuilt, so a
// started client reports once that it has no location (a null result).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption;
    private final Runnable mNoLocation = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onLocationChanged(null);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /** 定位服务不可用：在主线程报告一次没有结果（null） */
    public void startLocation() {
        mHandler.post(mNoLocation);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mNoLocation);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }
}
