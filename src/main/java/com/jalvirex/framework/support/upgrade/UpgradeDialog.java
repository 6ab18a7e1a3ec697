/*
 * An alert dialog whose positive button hands off to the UpgradeAction. The caller sets the
 * action, the force flag, the H5 flag and the description before showing it.
 */
package com.jalvirex.framework.support.upgrade;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 默认的新版本提示框：显示版本说明，“立即更新”开始下载；强制升级时没有“以后再说”，也不能取消。
 */
class UpgradeDialog extends AlertDialog {

    private UpgradeAction mUpgradeAction;
    private boolean mIsDownH5;

    UpgradeDialog(Context context) {
        super(context);
        setTitle("发现新版本");
        setButton(BUTTON_POSITIVE, "立即更新", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mUpgradeAction != null) {
                    // H5 包解压到内部存储，原生安装包下载到外部存储
                    mUpgradeAction.startDownload(!mIsDownH5);
                }
            }
        });
        // A null listener means pressing this button only closes the dialog.
        setButton(BUTTON_NEGATIVE, "以后再说", (OnClickListener) null);
    }

    void setUpgradeAction(UpgradeAction upgradeAction) {
        mUpgradeAction = upgradeAction;
    }

    void setIsForce(boolean isForce) {
        setCancelable(!isForce);
        if (isForce) {
            // A null label leaves AlertDialog without a negative button, so a forced upgrade
            // offers no way to postpone.
            setButton(BUTTON_NEGATIVE, null, (OnClickListener) null);
        }
    }

    void setIsDownH5(boolean isDownH5) {
        mIsDownH5 = isDownH5;
    }

    void setDescription(String description) {
        setMessage(description);
    }
}
