/*
 * Confirmation dialog for a cash repayment. setDataToViews fills the displayed values and
 * setEntrustNum stores the commit parameters. OK forwards those parameters to the repayment
 * service and then closes.
 */
package com.jalvirex.android.trade_bz.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bll.RCashReturnServiceImpl;

/**
 *   还款确认弹框
 */
public class RCashReturnDialog extends AbsTradeDialog {

    private RCashReturnServiceImpl mService;
    private TextView mTvAccount, mTvType, mTvNeedReturn, mTvMoneyReturn;
    private String mEntrustNum;
    private String cashgroupProp;

    public RCashReturnDialog(Context context, RCashReturnServiceImpl service) {
        super(context);
        mService = service;
        // The views are inflated here, before setLayout and before any setter, because
        // setDataToViews writes straight into them.
        initDialogLayout();
        setLayout();
    }

    @Override
    public void initDialogLayout() {
        super.initDialogLayout();
        setTitleText(R.string.dialog_confirm);

        LayoutInflater inflate = LayoutInflater.from(mContext);
        View divideView = inflate.inflate(R.layout.dialog_cash_return, null);

        mTvAccount = (TextView) divideView.findViewById(R.id.tv_account);
        mTvType = (TextView) divideView.findViewById(R.id.tv_cash_type);
        mTvNeedReturn = (TextView) divideView.findViewById(R.id.tv_need_return_money);
        mTvMoneyReturn = (TextView) divideView.findViewById(R.id.tv_return_money);

        setSubViewToParent(divideView);
    }

    public void setDataToViews(String account, String needReturnNum, String returnMoney) {
        mTvAccount.setText(account);
        mTvNeedReturn.setText(needReturnNum);
        mTvMoneyReturn.setText(returnMoney);
    }

    /**
     * Both values are held until OK; if this is never called, they reach the service as null.
     */
    public void setEntrustNum(String entrustNum, String cashgroupProp) {
        mEntrustNum = entrustNum;
        this.cashgroupProp = cashgroupProp;
    }

    @Override
    void onClickCancel() {
        dismiss();
    }

    @Override
    void onClickOk() {
        // Commits first and then closes; cancel only closes and never calls the service.
        mService.requrstCommit(mEntrustNum, cashgroupProp);
        dismiss();
    }
}
