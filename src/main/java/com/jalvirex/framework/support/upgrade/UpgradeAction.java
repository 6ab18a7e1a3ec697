package com.jalvirex.framework.support.upgrade;

/**
 * 升级对话框可执行的操作。
 */
public interface UpgradeAction {

    /** 开始下载升级包 */
    void startDownload();

    /** 开始下载升级包（isExternalStorage 当前未使用） */
    void startDownload(boolean isExternalStorage);

    /** 取消下载 */
    void cancelDownload();
}
