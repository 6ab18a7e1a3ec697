/*
 * Names the four cache modes a request can choose.
 */
package com.android.thinkive.framework.network;

/**
 * 缓存类型
 */
public enum CacheType {
    DISK, DISKANDUPDATE, DISK_W, MEMORYANDUPDATE
}
