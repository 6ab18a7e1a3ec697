/*
 * A non-cancellable dialog shows the state and progress of an update download and offers hide,
 * cancel and install buttons. `init` must run before `show` and before `setInstallVisibility`,
 * `updateDownState` or `setProgress`, because the views are only looked up inside it. The stored
 * upgrade mode decides which buttons appear. It also decides whether cancelling ends the whole app
 * or only dismisses the dialog and broadcasts through `UpgradeManager`. Each button press is
 * reported to an optional `updateDownListener`.
 */
package com.jalvirex.investdtzq.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.framework.support.upgrade.NewUpgradeManager;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.utils.DialogUtil;
import com.jalvirex.investdtzq.views.ChoseDialog;

/**
 * 下载升级中功能的dialog
 */

public class ApkDownloadDialog extends Dialog{

    /**
     * Kept to inflate the layout and to anchor the confirmation dialogs opened from the cancel
     * button.
     */
    private Context mContext;

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvEnsure;
    private TextView mTvNoCancel;
    private TextView mTvDownloadInstall;
    /**
     * Optional; every call site checks it for null, so the dialog works without a listener.
     */
    private updateDownListener mDownListener;

    /**
     * Set by `init`; both the button layout and the cancel flow branch on whether it equals FORCE.
     */
    private NewUpgradeManager.UpgradeMode mUpgradeMode;

    /**
     * No title, and neither the back key nor an outside touch closes the dialog, so only the
     * buttons can dismiss it.
     */
    public ApkDownloadDialog(Context context){
        super(context, R.style.IOSAlertDialogStyle);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Calling `init` again inflates a fresh layout and replaces the content view along with all
     * view references.
     */
    public void init(NewUpgradeManager.UpgradeMode upgradeMode){
        this.mUpgradeMode = upgradeMode;
        initView();
    }

    public void setInstallVisibility(boolean visibility){
        mTvDownloadInstall.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * The int goes to `setText(int)`, so it is read as a string resource id, not shown as a
     * number.
     */
    public void updateDownState(int flag){
        this.mTvTitle.setText(flag);
    }

    /**
     * The `total` argument is ignored; with progress "3.2M" and max "10M" the text becomes
     * "已完成：3.2M/10M".
     */
    public void setProgress(CharSequence progress, int total, CharSequence max){
        this.mTvContent.setText("已完成：" + progress + "/" + max);
    }

    private void initView() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.chose_dialog, null);
        mTvTitle = (TextView) layout.findViewById(R.id.tv_chose_dialog_title);
        mTvContent = (TextView) layout.findViewById(R.id.tv_chose_dialog_message);
        mTvCancel = (TextView) layout.findViewById(R.id.tv_chose_dialog_cancel);
        mTvEnsure = (TextView) layout.findViewById(R.id.tv_chose_dialog_ensure);
        mTvNoCancel = (TextView) layout.findViewById(R.id.tv_no_cancel);
        mTvDownloadInstall = (TextView) layout.findViewById(R.id.tv_download_install);
        mTvTitle.setText("准备下载");
        mTvContent.setText("正在计算更新文件的大小，请稍等...");
        mTvCancel.setText("取消");
        mTvEnsure.setText("隐藏");
        // In forced mode both the hide button and `tv_no_cancel` are removed, leaving cancel
        // (which exits) and install.
        if(NewUpgradeManager.UpgradeMode.FORCE == mUpgradeMode){
            mTvEnsure.setVisibility(View.GONE);
            mTvNoCancel.setVisibility(View.GONE);
        }else{
            mTvEnsure.setVisibility(View.VISIBLE);
            mTvNoCancel.setVisibility(View.VISIBLE);
        }

        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Truncated to an int; a 1080 px wide screen gives a 972 px wide dialog, and the height
        // wraps the content.
        int width = (int) (metrics.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        setContentView(layout, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forced mode: confirming calls `onClickExit` first and then exits the app through
                // `JalvirexInitializer`, without dismissing this dialog.
                if (NewUpgradeManager.UpgradeMode.FORCE == mUpgradeMode){
                    DialogUtil.showChoseDialog(mContext,
                            "温馨提示",
                            "确定终止更新并退出应用吗？",
                            new ChoseDialog.OnClickListener() {
                                @Override
                                public void ensure() {
                                    if (mDownListener != null){
                                        mDownListener.onClickExit();
                                    }
                                    JalvirexInitializer.getInstance().exit();
                                }

                                // Declining the confirmation leaves the download dialog as it is.
                                @Override
                                public void cancel() {

                                }
                            });
                } else {
                    DialogUtil.showChoseDialog(mContext,
                            "温馨提示",
                            "确定终止更新吗？",
                            new ChoseDialog.OnClickListener() {
                                @Override
                                public void ensure() {
                                    // Non-forced mode: the dialog closes first, then the listener
                                    // hears `onClickCancel`, then `UpgradeManager` sends its
                                    // broadcast.
                                    dismiss();
                                    if (mDownListener != null){
                                        mDownListener.onClickCancel();
                                    }
                                    UpgradeManager.getInstance().sendBroadcastAppNoUploading(mContext);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                }
            }
        });

        // The hide button only dismisses; no listener callback is made.
        mTvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Install only forwards to the listener; whether the button is visible is controlled by
        // `setInstallVisibility`.
        mTvDownloadInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDownListener != null){
                    mDownListener.onClickInstall();
                }
            }
        });
    }

    public void setDownListener(updateDownListener mDownListener) {
        this.mDownListener = mDownListener;
    }

    /**
     * Callbacks for the three user actions; `onClickExit` fires only in forced mode and
     * `onClickCancel` only otherwise.
     */
    public interface updateDownListener{
        void onClickCancel();
        void onClickExit();
        void onClickInstall();
    }

    @Override
    public void show() {
        super.show();
    }
}
