/*
 * Shows a dialog with a message, a cancel action and a confirm action. The constructor inflates
 * the layout and wires both actions. Calling show(content) fills the message before the dialog
 * appears. Confirm calls the optional listener and then dismisses; cancel only dismisses.
 */
package com.jalvirex.android.login.module.singlelogin;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.login.R;

public class KickOutDialog extends Dialog {

    private TextView mTvContent;
    private TextView mTvConfirm;
    private OnKickOutConfirmListener mConfirmListener;

    public KickOutDialog(@NonNull Context context) {
        // Uses the sso_dialog style when the caller does not supply a theme.
        this(context, R.style.sso_dialog);
    }

    public KickOutDialog(
            @NonNull Context context,
            @StyleRes int themeResId) {
        super(context, themeResId);

        setContentView(R.layout.login_dialog_kick_out);

        mTvContent = findViewById(R.id.tv_content);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so with none set a confirm tap behaves like cancel.
                if (mConfirmListener != null) {
                    mConfirmListener.confirm();
                }
                dismiss();
            }
        });
        initView();
    }

    /**
     * The text is set before super.show(), so the dialog never appears with stale content.
     */
    public void show(String content) {
        if (mTvContent != null) {
            mTvContent.setText(content);
        }
        super.show();
    }

    private void initView() {

    }

    /**
     * This can be called before or after show(); it changes only the label of the confirm button.
     */
    public void setConfirmText(String text) {
        if (mTvConfirm != null) {
            mTvConfirm.setText(text);
        }
    }

    public void setOnKickOutConfirmListener(OnKickOutConfirmListener listener) {
        mConfirmListener = listener;
    }

    public interface OnKickOutConfirmListener {
        void confirm();
    }
}
