/*
 * Extends ProgressDialog with a horizontal bar and uses the message line for text. The finished
 * size and percent are cached, so updating either one rewrites both. The positive button cancels
 * through the UpgradeAction passed to setUpgradeAction. The button's label and visibility can
 * change later, and the visibility choice is reapplied in onStart because the button exists only
 * once the dialog is shown.
 */
package com.jalvirex.framework.support.upgrade;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * 默认的下载进度框：标题、“已完成: x/y”与百分比、进度条，底部一个按钮（下载中为取消下载，失败后为关闭）。
 * 强制升级时不能点外部关闭。
 */
class DownloadDialog extends ProgressDialog {

    private UpgradeAction mUpgradeAction;
    private String mFinishedSize = "";
    private String mPercent = "";
    private boolean mBottomVisible = true;

    DownloadDialog(Context context, String title, boolean isForce) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        // Null formats hide ProgressDialog's own number and percent labels; the message carries
        // them instead.
        setProgressNumberFormat(null);
        setProgressPercentFormat(null);
        setTitle(title);
        // isForce only blocks the back key; tapping outside never dismisses the dialog.
        setCancelable(!isForce);
        setCanceledOnTouchOutside(false);
        setButton(BUTTON_POSITIVE, "取消下载", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mUpgradeAction != null) {
                    mUpgradeAction.cancelDownload();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Buttons exist only after the dialog is created, so a hide or show requested earlier
        // takes effect here.
        applyBottomVisible();
    }

    void setUpgradeAction(UpgradeAction upgradeAction) {
        mUpgradeAction = upgradeAction;
    }

    void setProgressBarMax(int max) {
        setMax(max);
    }

    void setProgressBarVaule(int value) {
        setProgress(value);
    }

    void setTitleContent(String title) {
        setTitle(title);
    }

    void setRightButtonContent(String text) {
        Button button = getButton(BUTTON_POSITIVE);
        if (button != null) {
            button.setText(text);
        }
    }

    void setDownLoadFinishedSize(String finishedSize) {
        mFinishedSize = finishedSize;
        // For example, finished "1M/4M" and percent "25%" give "1M/4M    25%".
        setMessage(mFinishedSize + "    " + mPercent);
    }

    void setDownloadPercent(String percent) {
        mPercent = percent;
        setMessage(mFinishedSize + "    " + mPercent);
    }

    void hideBottomLayout() {
        mBottomVisible = false;
        applyBottomVisible();
    }

    void showBottomLayout() {
        mBottomVisible = true;
        applyBottomVisible();
    }

    private void applyBottomVisible() {
        Button button = getButton(BUTTON_POSITIVE);
        if (button != null) {
            button.setVisibility(mBottomVisible ? View.VISIBLE : View.GONE);
        }
    }
}
