/*
 * Called with the address whose single speed test succeeded.
 */
package com.android.jalvirex.framework.speed;

/**
 * 单个地址测速成功回调
 */
public interface IOnHttpSpeedThreadResponse {
    void onSpeedResponse(String address);
}
