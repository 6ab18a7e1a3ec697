/*
 * Provides the default upgrade UI: a callback object whose methods hand work to the framework
 * handler, which then builds and drives a version info dialog, a download progress dialog and an
 * install progress dialog. Each dialog attaches to the current activity if there is one, otherwise
 * to the stored context, and a context that is not an activity gets a system alert window. The
 * download and install dialogs live in fields, are created lazily on first use, and are driven
 * step by step by the state values passed in. Only the install dialog is cleared after dismissal,
 * so later downloads reuse the first download dialog.
 */
package com.jalvirex.framework.support.upgrade;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.framework.support.upgrade.NewUpgradeManager.DownLoadState;
import com.jalvirex.framework.support.upgrade.NewUpgradeManager.InstallState;
import com.jalvirex.framework.support.upgrade.NewUpgradeManager.UpgradeMode;
import com.jalvirex.framework.support.upgrade.NewUpgradeManager.UpgradeType;

class UpgradeDefaultDialogManager {
    private Context mContext;
    /**
     * When true, the bottom layout is hidden as a download starts and shown again only when it
     * fails.
     */
    boolean isHideBottomLayout = false;
    /**
     * Never reset to null, so its owner context and force flag stay as they were when it was first
     * built.
     */
    private DownloadDialog mDownloadDialog;
    /**
     * Set back to null once dismissed, so the next install builds a new dialog for whatever
     * activity is current then.
     */
    private ProgressDialog mProgressDialog;

    UpgradeDefaultDialogManager(Context context) {
        this.mContext = context;
    }

    /**
     * Each call returns a new callback, but all of them share this manager's cached dialogs.
     */
    OnUserDefineDialog getDefaultDialog() {
        return new OnUserDefineDialog() {
            public boolean onShowInfoDialog(VersionBaseInfo versionBaseInfo, UpgradeMode upgradeMode, UpgradeType upgradeType, UpgradeAction upgradeAction) {
                // Null info posts nothing, because showDefaultInfoDialog reads the description
                // without a null check.
                if (versionBaseInfo != null) {
                    final VersionBaseInfo versionBaseInfo2 = versionBaseInfo;
                    final UpgradeMode upgradeMode2 = upgradeMode;
                    final UpgradeType upgradeType2 = upgradeType;
                    final UpgradeAction upgradeAction2 = upgradeAction;
                    // The dialog is built later on the handler's thread, so this callback returns
                    // before anything is on screen.
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        public void run() {
                            UpgradeDefaultDialogManager.this.showDefaultInfoDialog(versionBaseInfo2, upgradeMode2, upgradeType2, upgradeAction2);
                        }
                    });
                }
                // Returns false whether or not a dialog was posted.
                return false;
            }

            public boolean onDownloadDialog(ProgressInfo progressInfo, DownLoadState downLoadState, UpgradeMode upgradeMode, UpgradeType upgradeType, UpgradeAction upgradeAction) {
                final ProgressInfo progressInfo2 = progressInfo;
                final DownLoadState downLoadState2 = downLoadState;
                final UpgradeMode upgradeMode2 = upgradeMode;
                final UpgradeType upgradeType2 = upgradeType;
                final UpgradeAction upgradeAction2 = upgradeAction;
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    public void run() {
                        UpgradeDefaultDialogManager.this.downloadDialog(progressInfo2, downLoadState2, upgradeMode2, upgradeType2, upgradeAction2);
                    }
                });
                return false;
            }

            public boolean onInstallDialog(InstallState installState) {
                final InstallState installState2 = installState;
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    public void run() {
                        UpgradeDefaultDialogManager.this.installDialog(installState2);
                    }
                });
                return false;
            }

            // Check errors are ignored by the default UI.
            public void onCheckErrorResponse(Exception exc) {
            }
        };
    }

    void showDefaultInfoDialog(VersionBaseInfo versionBaseInfo, UpgradeMode upgradeMode, UpgradeType upgradeType, UpgradeAction upgradeAction) {
        UpgradeDialog upgradeDialog;
        // The current activity is preferred even when the stored context is itself an activity.
        Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
        if (curActivity != null) {
            upgradeDialog = new UpgradeDialog(curActivity);
        } else if (this.mContext instanceof Activity) {
            upgradeDialog = new UpgradeDialog(this.mContext);
        } else {
            upgradeDialog = new UpgradeDialog(this.mContext);
            if (upgradeDialog.getWindow() != null) {
                // TYPE_SYSTEM_ALERT, no activity to attach to
                upgradeDialog.getWindow().setType(2003);
            }
        }
        upgradeDialog.setUpgradeAction(upgradeAction);
        boolean isDownH5 = false;
        // Force follows UpgradeMode.FORCE, and the H5 flag is set only for UpgradeType.H5.
        upgradeDialog.setIsForce(upgradeMode == UpgradeMode.FORCE);
        if (upgradeType == UpgradeType.H5) {
            isDownH5 = true;
        }
        upgradeDialog.setIsDownH5(isDownH5);
        upgradeDialog.setDescription(versionBaseInfo.getDescription());
        upgradeDialog.show();
    }

    void downloadDialog(ProgressInfo progressInfo, DownLoadState downLoadState, UpgradeMode upgradeMode, UpgradeType upgradeType, UpgradeAction upgradeAction) {
        // The force flag is fixed here, so later calls with a different mode do not change it.
        if (this.mDownloadDialog == null) {
            Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
            if (curActivity != null) {
                this.mDownloadDialog = new DownloadDialog(curActivity, "", upgradeMode == UpgradeMode.FORCE);
            } else if (this.mContext instanceof Activity) {
                this.mDownloadDialog = new DownloadDialog(this.mContext, "", upgradeMode == UpgradeMode.FORCE);
            } else {
                this.mDownloadDialog = new DownloadDialog(this.mContext, "", upgradeMode == UpgradeMode.FORCE);
                if (this.mDownloadDialog.getWindow() != null) {
                    // TYPE_SYSTEM_ALERT, no activity to attach to
                    this.mDownloadDialog.getWindow().setType(2003);
                }
            }
        }
        if (downLoadState == DownLoadState.STARTED) {
            // A repeated STARTED while the dialog is visible is ignored, so it does not reset
            // progress already shown.
            if (this.mDownloadDialog != null && !this.mDownloadDialog.isShowing()) {
                if (this.isHideBottomLayout) {
                    this.mDownloadDialog.hideBottomLayout();
                }
                clearDownloadInfo();
                this.mDownloadDialog.setUpgradeAction(upgradeAction);
                // The bar runs from 0 to 100, so progressValue is read on that scale.
                this.mDownloadDialog.setProgressBarMax(100);
                this.mDownloadDialog.setProgressBarVaule(0);
                this.mDownloadDialog.show();
            }
        } else if (downLoadState == DownLoadState.DOWNLOADING) {
            showDownloading(progressInfo);
        } else if (downLoadState == DownLoadState.SUCCEED || downLoadState == DownLoadState.CANCEL) {
            clearDownloadInfo();
            cancelDownloadDialog();
        } else if (downLoadState == DownLoadState.FAILED && this.mDownloadDialog != null && this.mDownloadDialog.isShowing()) {
            if (this.isHideBottomLayout) {
                this.mDownloadDialog.showBottomLayout();
            }
            this.mDownloadDialog.setTitleContent("下载失败");
            this.mDownloadDialog.setRightButtonContent("我知道了");
        }
    }

    /**
     * Restores the starting title, empty finished size and zero progress, both for a new download
     * and after one ends.
     */
    private void clearDownloadInfo() {
        if (this.mDownloadDialog != null) {
            this.mDownloadDialog.setTitleContent("下载中...");
            this.mDownloadDialog.setProgressBarVaule(0);
            this.mDownloadDialog.setDownLoadFinishedSize("已完成: ");
            this.mDownloadDialog.setDownloadPercent("0%");
        }
    }

    private void showDownloading(ProgressInfo progressInfo) {
        // Updates are skipped while totalSize is null, and progressInfo itself is read, so
        // DOWNLOADING needs non-null info.
        if (this.mDownloadDialog != null && this.mDownloadDialog.isShowing() && progressInfo.totalSize != null) {
            this.mDownloadDialog.setTitleContent("下载中...");
            this.mDownloadDialog.setProgressBarVaule(progressInfo.progressValue);
            // With finishedSize 3 and totalSize 10 the label reads the prefix followed by 3/10.
            this.mDownloadDialog.setDownLoadFinishedSize("已完成: " + progressInfo.finishedSize + "/" + progressInfo.totalSize);
            this.mDownloadDialog.setDownloadPercent(progressInfo.percent);
        }
    }

    private void cancelDownloadDialog() {
        if (this.mDownloadDialog != null && this.mDownloadDialog.isShowing()) {
            this.mDownloadDialog.dismiss();
        }
    }

    void installDialog(InstallState installState) {
        if (this.mProgressDialog == null) {
            Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
            if (curActivity != null) {
                this.mProgressDialog = new ProgressDialog(curActivity);
            } else if (this.mContext instanceof Activity) {
                this.mProgressDialog = new ProgressDialog(this.mContext);
            } else {
                this.mProgressDialog = new ProgressDialog(this.mContext);
                if (this.mProgressDialog.getWindow() != null) {
                    // TYPE_SYSTEM_ALERT, no activity to attach to
                    this.mProgressDialog.getWindow().setType(2003);
                }
            }
        }
        // INSTALLING shows an indeterminate spinner the user cannot cancel, once only; states
        // other than SUCCEED and FAILED are ignored.
        if (installState == InstallState.INSTALLING) {
            if (this.mProgressDialog != null && !this.mProgressDialog.isShowing()) {
                this.mProgressDialog.setMessage("版本升级中,请稍后...");
                this.mProgressDialog.setIndeterminate(true);
                this.mProgressDialog.setCancelable(false);
                this.mProgressDialog.show();
            }
        } else if (installState == InstallState.SUCCEED || installState == InstallState.FAILED) {
            dismissProgressTipDialog(installState);
        }
    }

    private void dismissProgressTipDialog(InstallState installState) {
        // The dialog is dismissed only if showing, and the field is cleared only in that case.
        if (this.mProgressDialog != null && this.mProgressDialog.isShowing()) {
            this.mProgressDialog.dismiss();
            this.mProgressDialog = null;
        }
        // The toast is shown even if no dialog was visible, using the initializer's context rather
        // than mContext; 0 is Toast.LENGTH_SHORT.
        if (installState == InstallState.SUCCEED) {
            Toast.makeText(JalvirexInitializer.getInstance().getContext(), "版本更新成功！", 0).show();
        } else if (installState == InstallState.FAILED) {
            Toast.makeText(JalvirexInitializer.getInstance().getContext(), "版本更新失败！", 0).show();
        }
    }
}
