/*
 * Cancel-order confirmation for one DangRiKeCheDanWeiTuoBean. setRevocationData must run before
 * show(): it stores the order, gets the buy/sell type from NormalTradeTool.transEntrustBs, sets
 * one of two layouts and then looks up the views. It also sets up a "cancel then continue" button
 * for buy orders and for sell orders other than sell-to-repay. show() fills the account name and
 * code from the login module and the order fields from the bean. Confirm and continue pass the
 * order to the matching listener callback.
 */
package com.jalvirex.android.trade_science_creation.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_credit.data.bean.DangRiKeCheDanWeiTuoBean;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;

import org.json.JSONException;
import org.json.JSONObject;

public class RevocationDialog extends Dialog implements View.OnClickListener {
    private OnConfirmClickListener mListener;
    private TextView mTvAccountName;
    private TextView mTvAccountCode;
    private TextView mTvStockName;
    private TextView mTvStockCode;
    private TextView mTvOrderType;
    private TextView mTvTransactionNumber;
    private TextView mTvOrderPrice;
    private TextView mTvOrderNumber;
    private TextView mTvContinue;
    private DangRiKeCheDanWeiTuoBean mData;
    /**
     * 0 for buy and 1 for sell, as returned by transEntrustBs; other values get the other layout
     * and no continue button.
     */
    private int mEntrustType;

    public RevocationDialog(@NonNull Context context) {
        // No content view is set here; the views exist only after setRevocationData has run.
        super(context, R.style.trade_dialog);
    }

    /**
     * 查找View
     */
    private void findViews() {
        mTvAccountName = findViewById(R.id.tv_account_name);
        mTvAccountCode = findViewById(R.id.tv_account_code);
        mTvStockName = findViewById(R.id.tv_revocation_stock_name);
        mTvStockCode = findViewById(R.id.tv_revocation_stock_code);
        mTvOrderType = findViewById(R.id.tv_revocation_order_type);
        mTvTransactionNumber = findViewById(R.id.tv_revocation_transaction_number);
        mTvOrderPrice = findViewById(R.id.tv_revocation_order_price);
        mTvOrderNumber = findViewById(R.id.tv_revocation_order_number);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        // 0: 买入, 1: 卖出
        switch (mEntrustType) {
            case 0:
                mTvContinue = findViewById(R.id.tv_continue_buy);
                mTvContinue.setText("撤单后继续买入");
                mTvContinue.setOnClickListener(this);
                break;
            case 1:
                // A sell order gets the continue button only when its entrust name is not
                // sell-to-repay, because that type uses the other layout.
                if (!"卖券还款".equals(mData.getEntrust_name())) {
                    mTvContinue = findViewById(R.id.tv_continue_buy);
                    mTvContinue.setText("撤单后继续卖出");
                    mTvContinue.setOnClickListener(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            cancel();

        } else if (i == R.id.tv_confirm) {
            // Confirm does nothing without a listener, but continue below dismisses the dialog
            // even when no listener is set.
            if (mListener != null) {
                dismiss();
                mListener.onClickConfirm(mData);
            }
        } else if (i == R.id.tv_continue_buy) {
            dismiss();
            if (mListener != null) {
                mListener.onClickContinue(mData);
            }
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public void setRevocationData(DangRiKeCheDanWeiTuoBean data) {
        mData = data;
        // The layout must be set before findViews, which looks up views in it and reads both
        // mEntrustType and mData.
        mEntrustType = NormalTradeTool.transEntrustBs(data.getEntrust_bs());
        switch (mEntrustType) {
            case 0:
            case 1:
                // Example: a buy or sell order named sell-to-repay uses the other layout, the same
                // as any non buy/sell type; every other buy or sell order uses the credit layout,
                // which has the continue button.
                if ("卖券还款".equals(data.getEntrust_name())) {
                    setContentView(R.layout.dialog_kc_revocation_other);
                } else {
                    setContentView(R.layout.dialog_kc_credit_revocation);
                }
                break;
            default:
                setContentView(R.layout.dialog_kc_revocation_other);
                break;
        }
        findViews();
    }

    @Override
    public void show() {
        if (mData != null) {
            bindData(mData);
        }
        super.show();
    }

    /**
     * 绑定数据
     */
    private void bindData(DangRiKeCheDanWeiTuoBean data) {
        // The account name and code come from the login module's account info under key "B", not
        // from the order. A missing key is caught and printed, and the account text views are left
        // as they were.
        JSONObject deptInfo = TradeLogin.getTradeLoginAction().getAccountInfo("B");
        try {
            mTvAccountName.setText(deptInfo.getString("client_name"));
            // The code is wrapped in parentheses, so a code of 123 shows as "(123)".
            mTvAccountCode.setText("(" + deptInfo.getString("acct_value") + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mTvStockName.setText(data.getStock_name());
        mTvStockCode.setText(data.getStock_code());
        mTvOrderType.setText(data.getEntrust_name());
        mTvTransactionNumber.setText(data.getBusiness_amount());
        // Only the price is formatted, through DataFormatUtil.formatDouble3; the other fields are
        // shown exactly as the bean returns them.
        mTvOrderPrice.setText(DataFormatUtil.formatDouble3(data.getEntrust_price()));
        mTvOrderNumber.setText(data.getEntrust_amount());
    }

    public interface OnConfirmClickListener {
        void onClickConfirm(DangRiKeCheDanWeiTuoBean data);

        void onClickContinue(DangRiKeCheDanWeiTuoBean data);
    }
}
