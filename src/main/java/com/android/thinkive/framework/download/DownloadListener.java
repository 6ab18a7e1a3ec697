/*
 * Per-download callbacks that all receive the DownloadItemBean the worker thread keeps updating,
 * so its counts may move on between two callbacks.
 */
package com.android.thinkive.framework.download;

/**
 * 下载任务回调，在主线程回调
 */
public interface DownloadListener {
    void onDownloadStarted(DownloadItemBean itemBean);

    void onProgressUpdate(DownloadItemBean itemBean);

    void onDownloadFailed(DownloadItemBean itemBean, String errorInfo);

    void onDownloadPaused(DownloadItemBean itemBean);

    void onDownloadResumed(DownloadItemBean itemBean);

    void onDownloadCanceled(DownloadItemBean itemBean);

    void onDownLoadFinished(DownloadItemBean itemBean);
}
