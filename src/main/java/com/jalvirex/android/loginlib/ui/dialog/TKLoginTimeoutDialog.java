/*
 * A modal "login timed out" dialog that can be closed only with its confirm button. Pressing that
 * button dismisses the dialog and then calls the optional listener.
 */
package com.jalvirex.android.loginlib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.jalvirex.android.loginlib.R;

/**
 * @description：登录超时弹框
 */
public class TKLoginTimeoutDialog extends Dialog {

    private TKLoginTimeoutDialog.OnClickConfirmListener mListener;

    public TKLoginTimeoutDialog(@NonNull Context context) {
        super(context, R.style.tk_login_dialog);
        // Together with setCancelable(false), this blocks both outside touches and the back key,
        // so the confirm button is the only way to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.tk_login_dialog_time_out);

        // The view is found in the layout set on the line above, so setContentView must come first
        // or findViewById returns null.
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed, and with no listener the button still closes the dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
    }

    public void setOnClickConfirmListener(OnClickConfirmListener listener) {
        this.mListener = listener;
    }

    public interface OnClickConfirmListener {
        void onClick();
    }
}
