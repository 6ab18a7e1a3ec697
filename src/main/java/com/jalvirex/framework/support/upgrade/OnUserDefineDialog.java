package com.jalvirex.framework.support.upgrade;

import com.jalvirex.framework.support.upgrade.NewUpgradeManager.DownLoadState;
import com.jalvirex.framework.support.upgrade.NewUpgradeManager.InstallState;
import com.jalvirex.framework.support.upgrade.NewUpgradeManager.UpgradeMode;
import com.jalvirex.framework.support.upgrade.NewUpgradeManager.UpgradeType;

/**
 * 升级各阶段的自定义界面。返回 true 时还会显示默认界面，返回 false 表示已自行处理。
 */
public interface OnUserDefineDialog {

    /** 版本信息（无新版本时 versionBaseInfo 为 null） */
    boolean onShowInfoDialog(VersionBaseInfo versionBaseInfo, UpgradeMode upgradeMode, UpgradeType upgradeType,
                             UpgradeAction upgradeAction);

    /** 下载进度（STARTED、CANCEL 时 progressInfo 为 null） */
    boolean onDownloadDialog(ProgressInfo progressInfo, DownLoadState downLoadState, UpgradeMode upgradeMode,
                             UpgradeType upgradeType, UpgradeAction upgradeAction);

    /** H5 包安装状态 */
    boolean onInstallDialog(InstallState installState);

    /** 检查升级的请求出错 */
    void onCheckErrorResponse(Exception exception);
}
