/*
 * Lists the four states a download task can be in.
 */
package com.android.thinkive.framework.download;

/**
 * 下载任务状态
 */
public enum DownloadStatus {
    STATUS_DOWNLOADING, STATUS_FINISHED, STATUS_FAILED, STATUS_CANCELED
}
