/*
 * Told when a service's address switches between manual and automatic choice.
 */
package com.android.jalvirex.framework.speed;

/**
 * 地址手动/自动模式切换监听
 */
public interface OnManualModeChangedListener {
    void onMode(String serviceName, boolean isManualMode);
}
