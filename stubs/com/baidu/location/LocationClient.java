// Plain stand-in for the Baidu location service (com.baidu.location): the service is not rebuilt, so a
// started client reports "cannot locate" (type 62) every scan span until it is stopped.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private final Runnable mScan = new Runnable() {
        @Override
        public void run() {
            for (BDLocationListener l : new ArrayList<>(mListeners)) {
                l.onReceiveLocation(new BDLocation(BDLocation.TypeCriteriaException));
            }
            if (mOption.getScanSpan() >= 1000) {
                mHandler.postDelayed(this, mOption.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /** 在主线程回调：第一次立即，之后每个扫描间隔一次 */
    public void start() {
        mHandler.removeCallbacks(mScan);
        mHandler.post(mScan);
    }

    public void stop() {
        mHandler.removeCallbacks(mScan);
    }
}
