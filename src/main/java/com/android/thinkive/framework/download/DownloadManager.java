package com.android.thinkive.framework.download;

public class DownloadManager {
}
