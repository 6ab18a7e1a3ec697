/*
 * Offers a choice between an ordinary and a credit account, with no title bar and no button bar.
 * Tapping either row reports 0 or 1 to the listener given in the constructor and closes the
 * dialog. The constructor builds the layout through initDialogLayout and then calls setLayout, in
 * that order.
 */
package com.jalvirex.android.trade_bz.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.android.trade_bz.R;

public class AccountSwitchDialog extends AbsTradeDialog {

    private IAccountSelectListener mListener;

    public AccountSwitchDialog(Context context,
                               IAccountSelectListener selectListener) {
        super(context);
        // The listener is stored before the layout is built, although it is only read when a row
        // is tapped.
        mListener = selectListener;
        initDialogLayout();
        setLayout();
    }

    @Override
    public void initDialogLayout() {
        super.initDialogLayout();

        setTitleBarVisiable(false);
        setButtonBarVisiable(false);
        // The inflated view has no parent when inflated, and setSubViewToParent attaches it to the
        // dialog.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_account_switch, null);
        setSubViewToParent(view);

        // 0: ordinary account, 1: credit account
        view.findViewById(R.id.tv_account_switch_normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.callbackSelectResult(0);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_account_switch_credit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.callbackSelectResult(1);
                dismiss();
            }
        });

    }

    /**
     * Receives 0 for the ordinary account and 1 for the credit account.
     */
    public interface IAccountSelectListener {
        void callbackSelectResult(int position);

    }

}
