/*
 * Receives per-address HTTP speed-test outcomes, plus signals for when every address failed and
 * when all are finished.
 */
package com.android.jalvirex.framework.speed;

/**
 * 多地址http测速结果回调
 */
public interface IOnHttpSpeedResultListener {
    void onSuccess(String address);

    void onFailed(String address);

    void onAllFailed();

    void onAllFinish();
}
