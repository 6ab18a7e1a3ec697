/*
 * Confirmation dialog for a cash repayment that shows account, repayment type, contract amount and
 * entrust amount, and reports a confirm tap to a listener. setData must be called before the
 * dialog is first shown, because onCreate copies the stored values into the views once. A later
 * setData call does not update a dialog that has already been created.
 */
package com.jalvirex.android.trade_credit.module.order.cashrepay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;

// 现金还款确认弹出框

public class CashRepayDialog extends Dialog implements View.OnClickListener {

    private TextView mTvStockAccount;
    private TextView mTvType;
    private TextView mTvRealCompactBalance;
    private TextView mTvEntrustBalance;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private String mStockAccount;
    private String mRealCompactBalance;
    private String mEntrustBalance;
    private int mType;

    public CashRepayDialog(@NonNull Context context) {
        super(context, R.style.trade_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_dialog_cash_repay);

        mTvStockAccount = findViewById(R.id.tv_stock_account);
        mTvType = findViewById(R.id.tv_type);
        mTvRealCompactBalance = findViewById(R.id.tv_real_compact_balance);
        mTvEntrustBalance = findViewById(R.id.tv_entrust_balance);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);

        // Shows whatever setData stored; unset fields show as empty text.
        mTvStockAccount.setText(mStockAccount);
        String repayType = "";

        // Maps the type code to a label; any other value leaves the type text empty.
        switch(mType) {
            case CashRepayContract.TYPE_COMPACT_ENTRUST_ASSIGN:
                repayType = "指定合约";
                break;
            case CashRepayContract.TYPE_COMPACT_ENTRUST_NORMAL:
                repayType = "直接还款";
                break;
        }

        mTvType.setText(repayType);
        mTvRealCompactBalance.setText(mRealCompactBalance);
        mTvEntrustBalance.setText(mEntrustBalance);
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
    }

    /**
     * Only stores the values; they reach the views in onCreate.
     */
    public void setData(String stockAcc, String realCompactBalance, String entrustBalance, int type) {
        mStockAccount = stockAcc;
        mRealCompactBalance = realCompactBalance;
        mEntrustBalance = entrustBalance;
        mType = type;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Confirm notifies the listener first and then closes. With no listener set, it closes
            // just like cancel.
            if (mListener != null) {
                mListener.onClickConfirm();
            }
            dismiss();
        }
    }

    public interface OnConfirmClickListener {
        void onClickConfirm();
    }

    private OnConfirmClickListener mListener;

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }
}
