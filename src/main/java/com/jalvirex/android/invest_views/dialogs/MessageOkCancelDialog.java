/*
 * Message dialog built on AbsJalvirexDialog. The constructor inflates a single TextView into the
 * parent's content area, setMsgText fills it, and onClickOk dismisses the dialog before notifying
 * the optional listener.
 */
package com.jalvirex.android.invest_views.dialogs;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.jalvirex.android.invest_views.R;

/**
 * 信息弹窗 有确定和取消按钮
 * MessageOkCancelDialog
 */

public class MessageOkCancelDialog extends AbsJalvirexDialog {

    /**
     * 信息文字
     */
    private TextView mTvMsg;
    private IOkListener mOkListener;

    public MessageOkCancelDialog(Context context, @Nullable IOkListener okListener) {
        super(context);
        // mContext must be set before initDialogLayout, which inflates with it.
        mContext = context;
        initDialogLayout();
        mOkListener = okListener;
    }

    @Override
    public void initDialogLayout() {
        super.initDialogLayout();
        // Inflated with a null root, so the inflater does not apply layout attributes on the
        // layout's root element.
        mTvMsg = (TextView) LayoutInflater.from(mContext).inflate(R.layout.dialog_msg_ok, null);
        setSubViewToParent(mTvMsg);
    }

    /**
     * 设置弹窗内容
     * @param msg 信息文字
     */
    public void setMsgText(String msg) {
        mTvMsg.setText(msg);
    }

    @Override
    protected void onClickOk() {
        // 先关闭弹窗再回调，取消按钮只关闭弹窗
        dismiss();
        if (mOkListener != null) {
            mOkListener.onClickOk();
        }
    }

    public interface IOkListener {
        void onClickOk();
    }
}
