/*
 * AlertDialog whose setters only store or forward text. show then attaches the buttons from the
 * stored state and displays the dialog, so confirm text, cancel visibility and listener must be
 * set before show.
 */
package com.jalvirex.android.login.module.loginexception;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Description: <温馨提示对话框：标题、内容、确定按钮与可隐藏的取消按钮><br>
 */
public class HintMessageDialog extends AlertDialog {

    private String mConfirmText = "确定";
    private boolean mCancelVisiable = true;
    private OnConfirmListener mOnConfirmListener;

    public HintMessageDialog(Context context) {
        super(context);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setContentText(String content) {
        setMessage(content);
    }

    public void setConfirmText(String confirmText) {
        mConfirmText = confirmText;
    }

    public void setCannelVisiable(boolean visiable) {
        mCancelVisiable = visiable;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mOnConfirmListener = listener;
    }

    @Override
    public void show() {
        // 按钮须在对话框创建前设置
        setButton(BUTTON_POSITIVE, mConfirmText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses first, then runs the listener if one was set; a null listener just
                // closes the dialog.
                dismiss();
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onClick();
                }
            }
        });
        // When cancel is hidden, no negative button is added at all; when shown, the cancel button
        // only dismisses.
        if (mCancelVisiable) {
            setButton(BUTTON_NEGATIVE, "取消", new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            });
        }
        super.show();
    }

    public interface OnConfirmListener {
        void onClick();
    }
}
