/*
 * Message dialog with only an OK button. The constructor builds the shared frame, inflates a
 * TextView into its container and hides the Cancel button. Clicking OK dismisses the dialog and
 * then notifies the optional listener. The static helpers show a message without a title or
 * listener.
 */
package com.jalvirex.android.invest_views.dialogs;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.jalvirex.android.invest_views.R;

/**
 * 信息弹窗 只有确定按钮
 * MessageOkDialog
 */

public class MessageOkDialog extends AbsJalvirexDialog {


    /**
     * 信息文字
     */
    private TextView mTvMsg;
    /**
     * May be null, in which case OK only dismisses.
     */
    private IOkListener mOkListener;

    public MessageOkDialog(Context context, @Nullable IOkListener okListener) {
        super(context);
        mContext = context;
        // The layout is built before the listener is stored; this is harmless because the listener
        // is read only when OK is clicked.
        initDialogLayout();
        mOkListener = okListener;
    }

    @Override
    public void initDialogLayout() {
        super.initDialogLayout();

        // The root of this layout is cast directly, so it must be a TextView.
        mTvMsg = (TextView) LayoutInflater.from(mContext).inflate(R.layout.dialog_msg_ok, null);
        setSubViewToParent(mTvMsg);
        // Hiding Cancel also hides the shared divider between the buttons.
        setCancelBtnVisible(false);
    }

    /**
     * 设置弹窗内容
     * @param msg 信息文字
     */
    public void setMsgText(String msg){
        mTvMsg.setText(msg);
    }

    /**
     * 设置弹窗内容
     * @param msg 信息文字资源ID
     */
    public void setMsgText(int msg){
        setMsgText(mContext.getResources().getString(msg));
    }

    @Override
    protected void onClickOk() {
        // Dismissing first means the listener runs with the dialog already closed.
        dismiss();
        if(mOkListener != null){
            mOkListener.onClickOk();
        }
    }

    /**
     * Resolves the resource ID to text and delegates to the String overload.
     */
    public static void showOkMessageDialog(Activity mActivity, int message) {
        showOkMessageDialog(mActivity, mActivity.getResources().getString(message));
    }

    public static void showOkMessageDialog(Activity activity, String message) {
        // No listener is passed, so OK simply closes this untitled dialog.
        MessageOkDialog messageOkDialog = new MessageOkDialog(activity, null);
        messageOkDialog.setTitleBarVisible(false);
        messageOkDialog.setMsgText(message);
        messageOkDialog.show();
    }

    public interface IOkListener{
        void onClickOk();
    }

}
