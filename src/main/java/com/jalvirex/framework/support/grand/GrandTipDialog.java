/*
 * A themed tip dialog with a message, a cancel button and a confirm button. Cancel always
 * dismisses; confirm does nothing until setOnRightBtnListener supplies a listener, and
 * show(String) sets the message text before showing.
 */
package com.jalvirex.framework.support.grand;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.framework.support.R;

public class GrandTipDialog extends Dialog {
    private TextView mTvContent;
    private TextView mTvConfirm;

    public GrandTipDialog(@NonNull Context context) {
        // Defaults to the TkGrandTipDialog style.
        this(context, R.style.TkGrandTipDialog);
    }

    public GrandTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The layout is set first because the lookups below search it; it has to provide
        // tv_cancel, since that view's click listener is set directly.
        setContentView(R.layout.tk_framework_support_dialog_grand_tip_layout);
        mTvContent = findViewById(R.id.tv_content);
        View tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvConfirm = findViewById(R.id.tv_confirm);
        initView();
    }

    public void show(String content) {
        if (mTvContent != null) {
            mTvContent.setText(content);
        }
        super.show();
    }

    private void initView() {
    }

    /**
     * The listener replaces any earlier one and does not dismiss the dialog itself, so the
     * caller's listener has to do that.
     */
    public void setOnRightBtnListener(View.OnClickListener listener) {
        if (mTvConfirm != null) {
            mTvConfirm.setOnClickListener(listener);
        }
    }
}
