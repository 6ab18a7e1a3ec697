/*
 * Abstract dialog fragment that calls an optional listener after the normal dismissal handling.
 */
package com.jalvirex.investdtzq.ui.agreement;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

/**
 * 协议对话框基类：关闭时通知 OnDismissListener
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private OnDismissListener mOnDismissListener;

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The super call runs first, so the listener fires only after the fragment has handled the
        // dismissal.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
