/*
 * Mutable speed-test flags: getInstance returns a new object on each call, and clear resets both
 * flags to false.
 */
package com.android.jalvirex.framework.speed;

/**
 * 测速选项
 */
public class SpeedOptions {
    /** true:只测速 false:测速后连接服务器 */
    public boolean isOnlySpeed;
    /** 是否为断线重连时的自动路由 */
    public boolean isAutoRoute;

    public static SpeedOptions getInstance() {
        return new SpeedOptions();
    }

    /**
     * 测速结束后恢复默认选项
     */
    public void clear() {
        isOnlySpeed = false;
        isAutoRoute = false;
    }
}
