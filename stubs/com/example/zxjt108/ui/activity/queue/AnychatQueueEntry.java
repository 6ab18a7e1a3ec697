// Plain stand-in for the video-witness SDK (com.example.zxjt108): the video service is not rebuilt, so
// opening it only says it is not available.
package com.example.zxjt108.ui.activity.queue;

/** 排队等待坐席的入口 */
public class AnychatQueueEntry {
    /** 退出排队；本替身从未排队 */
    public void quitQueue() {
    }
}
