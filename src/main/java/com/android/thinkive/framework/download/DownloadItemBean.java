/*
 * The state of one download: URL, target file path, byte counts and status. The download package
 * updates it while a download runs and saves it as JSON.
 */
package com.android.thinkive.framework.download;

import org.json.JSONObject;

/**
 * 下载任务信息
 */
public class DownloadItemBean {
    private String url;
    private String savePath;
    private long totalSize;
    private long finishedSize;
    private DownloadStatus status;

    /**
     * Package-private, so only the download package creates beans; the counts start at 0 and the
     * status starts as null.
     */
    DownloadItemBean(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getFinishedSize() {
        return finishedSize;
    }

    /**
     * Package-private, so outside code can read progress but cannot change it.
     */
    void setFinishedSize(long finishedSize) {
        this.finishedSize = finishedSize;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    void setStatus(DownloadStatus status) {
        this.status = status;
    }

    /**
     * Produces the JSON form that DownloadManager saves in SharedPreferences under the URL.
     */
    String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("savePath", savePath);
            json.put("totalSize", totalSize);
            json.put("finishedSize", finishedSize);
            // A null status is written as "", which fromJson reads back as null.
            json.put("status", status == null ? "" : status.name());
        } catch (Exception e) {
            // 不会发生
        }
        return json.toString();
    }

    /**
     * Returns null when the text is not valid JSON or holds a status name that
     * DownloadStatus.valueOf rejects.
     */
    static DownloadItemBean fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            // optString and optLong default missing fields to "" and 0, so a partial record still
            // produces a bean.
            DownloadItemBean bean = new DownloadItemBean(json.optString("url"), json.optString("savePath"));
            bean.totalSize = json.optLong("totalSize");
            bean.finishedSize = json.optLong("finishedSize");
            String status = json.optString("status");
            bean.status = status.length() == 0 ? null : DownloadStatus.valueOf(status);
            return bean;
        } catch (Exception e) {
            return null;
        }
    }
}
