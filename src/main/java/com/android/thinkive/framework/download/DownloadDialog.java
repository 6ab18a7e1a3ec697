/*
 * A horizontal progress dialog for one download URL. The caller feeds it the maximum, progress, a
 * finished-size text and a percent text, and the two texts are shown together as the message. Its
 * single positive button cancels that URL's download through DownloadManager and then closes.
 * After setRightButtonContent, the button only closes.
 */
package com.android.thinkive.framework.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * 下载进度框：标题、“已完成: x/y”与百分比、进度条，底部按钮下载中为取消下载(取消该地址的下载)，
 * 失败后改为关闭
 */
public class DownloadDialog extends ProgressDialog {

    private final String mUrl;
    private String mFinishedSize = "";
    private String mPercent = "";
    /**
     * True until setRightButtonContent is called, and it decides whether the button click also
     * cancels the download.
     */
    private boolean mCancelDownload = true;

    public DownloadDialog(Context context, String url) {
        super(context);
        mUrl = url;
        setProgressStyle(STYLE_HORIZONTAL);
        // Nulling both formats hides the built-in "x/y" and percent labels, so the message set by
        // the two setters is the only text shown.
        setProgressNumberFormat(null);
        setProgressPercentFormat(null);
        setTitle("下载中...");
        // Touches outside are ignored, so only the button or back can dismiss the dialog while the
        // download continues.
        setCanceledOnTouchOutside(false);
        setButton(BUTTON_POSITIVE, "取消下载", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling goes through the shared DownloadManager instance keyed by the URL
                // given to the constructor.
                if (mCancelDownload) {
                    DownloadManager.getInstance().cancelDownload(mUrl);
                }
                dismiss();
            }
        });
    }

    public void setProgressBarMax(int max) {
        setMax(max);
    }

    public void setProgressBarVaule(int value) {
        setProgress(value);
    }

    public void setTitleContent(String title) {
        setTitle(title);
    }

    /**
     * 改变底部按钮文字，此后按钮只关闭对话框
     */
    public void setRightButtonContent(String text) {
        mCancelDownload = false;
        // AlertDialog creates its buttons when it is first shown, so before show() this is null
        // and only the flag changes; the text keeps the constructor's label.
        Button button = getButton(BUTTON_POSITIVE);
        if (button != null) {
            button.setText(text);
        }
    }

    public void setDownLoadFinishedSize(String finishedSize) {
        mFinishedSize = finishedSize;
        // Each setter rebuilds the whole message from both fields; for example "3M/10M" and "30%"
        // give "3M/10M    30%", and an unset part stays empty.
        setMessage(mFinishedSize + "    " + mPercent);
    }

    public void setDownloadPercent(String percent) {
        mPercent = percent;
        setMessage(mFinishedSize + "    " + mPercent);
    }
}
