/*
 * Shows a message with an OK button that closes the dialog, with no title bar and no cancel
 * button.
 */
package com.jalvirex.android.trade_bz.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;

public class ErrorDialog extends AbsTradeDialog {

    private TextView mTvMsg;

    public ErrorDialog(Activity activity) {
        super(activity);
        initDialogLayout();
        setLayout();
    }

    @Override
    public void initDialogLayout() {
        super.initDialogLayout();
        setTitleBarVisiable(false);
        setCancelVisibility(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_msg_ok, null);
        mTvMsg = (TextView) view.findViewById(R.id.tv_pop_msg);
        setSubViewToParent(view);
        setWarmthWarning(null);
    }

    /**
     * Returns this so the text can be set in the same chain as show. The message is trimmed, so a
     * null msg throws here.
     */
    public ErrorDialog setMsgText(String msg) {
        mTvMsg.setText(msg.trim());
        return this;
    }


    @Override
    void onClickOk() {
        dismiss();
    }

}
