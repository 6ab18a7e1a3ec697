/*
 * Single callback carrying the SocketSpeedThread responses of one speed test.
 */
package com.android.jalvirex.framework.speed;

import java.util.List;

/**
 * socket测速结果回调，列表已按耗时排序，null表示未测速
 */
public interface SpeedResponseListener {
    void onResponseSpeedTime(List<SocketSpeedThread.SocketSpeedResponse> responses);
}
