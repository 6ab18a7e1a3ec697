/*
 * Starts one probe thread per address and combines their callbacks into per-address and overall
 * results for one listener. Ping is used when no speed path is set, HTTP otherwise. Both callbacks
 * lock the router, so counting is serialized and cannot start until speedMultiAddress, which holds
 * the same lock, has added every thread. Unless all results are wanted, the first success
 * interrupts the other threads so they report no further successes.
 */
package com.android.jalvirex.framework.speed;

import android.text.TextUtils;

import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.util.Log;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 面对多个地址进行路由的时候需要用到这个路由器
 * </pre>
 */
class HttpSpeedRouter {

    private IOnHttpSpeedResultListener mOnSpeedResultListener;
    private String mSpeedPath;
    private boolean mIsNeedAllResult = false;
    protected boolean isSpeedThreadPoolMode = false;

    private IOnHttpSpeedThreadResponse mIOnHttpSpeedThreadResponse = new IOnHttpSpeedThreadResponse() {
        @Override
        public synchronized void onSpeedResponse(String address) {
            synchronized (HttpSpeedRouter.this) {
                Log.d("新版地址测速，Http地址测速成功，地址：" + address);
                mOnSpeedResultListener.onSuccess(address);
                // 如果不需要全部的结果，一旦成功就停止掉别的线程
                if (!mIsNeedAllResult) {
                    for (BaseSpeedThread speedThread : mSpeedThreads) {
                        // 中断只是标记，线程不一定会立即响应
                        speedThread.interrupt();
                    }
                }

                // Successes and failures share this counter. With three addresses where two fail
                // and one succeeds, whichever callback comes third brings it to 3 and fires
                // onAllFinish once.
                if (++mThreadFinishCount >= mSpeedThreads.size()) {
                    mOnSpeedResultListener.onAllFinish();
                }
            }
        }
    };
    private IOnHttpSpeedThreadFailedResponse mIOnHttpSpeedThreadFailedResponse = new IOnHttpSpeedThreadFailedResponse() {
        @Override
        public synchronized void onFailed(String address) {
            synchronized (HttpSpeedRouter.this) {
                Log.d("新版地址测速，Http地址测速失败，地址：" + address);
                ++mThreadFinishCount;
                mOnSpeedResultListener.onFailed(address);

                // onAllFailed needs every thread to fail. With three addresses only the third
                // failure reaches 3 here, and onAllFinish then follows in the same call because
                // the finished count is also 3.
                if (++mThreadFailedCount >= mSpeedThreads.size()) {
                    mOnSpeedResultListener.onAllFailed();
                }

                if (mThreadFinishCount >= mSpeedThreads.size()) {
                    mOnSpeedResultListener.onAllFinish();
                }
            }
        }
    };
    private ArrayList<BaseSpeedThread> mSpeedThreads = new ArrayList<>();
    private int mThreadFailedCount = 0;
    private int mThreadFinishCount = 0;

    /**
     * 未设置测速路径时走Ping的形式来测速
     */
    HttpSpeedRouter(boolean isNeedAllResult) {
        this.mIsNeedAllResult = isNeedAllResult;
        // Pool mode is on only for the exact string "true". Any other value, or a missing key with
        // the "false" default, starts plain threads.
        String speedThreadPoolMode = ConfigManager.getInstance().getSystemConfigValue("isSpeedThreadPoolMode", "false");
        this.isSpeedThreadPoolMode = "true".equals(speedThreadPoolMode);
    }

    /**
     * 多个地址同时测速，每个地址一个测速线程
     */
    synchronized void speedMultiAddress(IOnHttpSpeedResultListener onSpeedFinish, ArrayList<String> addressList) {
        mOnSpeedResultListener = onSpeedFinish;
        BaseSpeedThread speedThread = null;
        for (String address : addressList) {
            // The speed path changes only through setSpeedPath, so it must be set before this
            // call. A null or empty path selects ping.
            if (TextUtils.isEmpty(mSpeedPath)) {
                speedThread = BaseSpeedThread.getPingSpeedThread(address, mIOnHttpSpeedThreadResponse, mIOnHttpSpeedThreadFailedResponse);
            } else {
                speedThread = BaseSpeedThread.getHttpConnectSpeedThread(address, mSpeedPath, mIOnHttpSpeedThreadResponse, mIOnHttpSpeedThreadFailedResponse);
            }
            mSpeedThreads.add(speedThread);
            if (isSpeedThreadPoolMode) {
                ThreadManager.getInstance().submit(speedThread);
            } else {
                speedThread.start();
            }
            Log.d("新版地址测速，开始对地址[" + address + "]进行测速");
        }
    }

    void setSpeedPath(String speedPath) {
        this.mSpeedPath = speedPath;
    }
}
