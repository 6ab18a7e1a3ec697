/*
 * Called with the address whose single speed test failed.
 */
package com.android.jalvirex.framework.speed;

/**
 * 单个地址测速失败回调
 */
public interface IOnHttpSpeedThreadFailedResponse {
    void onFailed(String address);
}
