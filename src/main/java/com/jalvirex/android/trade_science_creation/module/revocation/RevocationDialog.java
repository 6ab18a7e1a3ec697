/*
 * Shows a confirmation dialog for cancelling one pending order, with the account holder, the stock
 * and the order figures. setRevocationData must run before show. It stores the order and maps its
 * buy/sell flag through NormalTradeTool.transEntrustBs. It then picks one of two layouts and looks
 * up their views. show then fills those views from the stored order and the logged-in account.
 * Button taps are passed to an OnConfirmClickListener, together with the order set earlier.
 */
package com.jalvirex.android.trade_science_creation.module.revocation;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;

import org.json.JSONException;
import org.json.JSONObject;

public class RevocationDialog extends Dialog implements View.OnClickListener {
    private TextView mTvAccountName;
    private TextView mTvAccountCode;
    private TextView mTvStockName;
    private TextView mTvStockCode;
    private TextView mTvTransactionNumber;
    private TextView mTvOrderPrice;
    private TextView mTvOrderNumber;
    private TextView mTvContinue;
    private TextView mTvOrderType;

    private RevocationBean mData;
    private OnConfirmClickListener mListener;
    /**
     * Result of transEntrustBs for the current order. findViews reads it, so it must be set before
     * findViews runs, which setRevocationData does.
     */
    private int mEntrustType;

    public RevocationDialog(@NonNull Context context) {
        // No layout is set here: the layout depends on the order's type, so setRevocationData sets
        // it later.
        super(context, R.style.trade_dialog);

    }

    /**
     * Must run after setContentView, because the ids are looked up in whichever layout was just
     * set.
     */
    private void findViews() {
        mTvAccountName = findViewById(R.id.tv_account_name);
        mTvAccountCode = findViewById(R.id.tv_account_code);
        mTvStockName = findViewById(R.id.tv_revocation_stock_name);
        mTvStockCode = findViewById(R.id.tv_revocation_stock_code);
        mTvTransactionNumber = findViewById(R.id.tv_revocation_transaction_number);
        mTvOrderPrice = findViewById(R.id.tv_revocation_order_price);
        mTvOrderNumber = findViewById(R.id.tv_revocation_order_number);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        // 0 = buy, 1 = sell; other entrust types have no "continue" button
        switch (mEntrustType) {
            case 0:
                mTvContinue = findViewById(R.id.tv_continue_buy);
                // Buy and sell both use the tv_continue_buy view and differ only in text
                // ("continue buying" or "continue selling" after cancelling), so onClick handles
                // both under one id.
                mTvContinue.setText("撤单后继续买入");
                mTvContinue.setOnClickListener(this);
                break;
            case 1:
                mTvContinue = findViewById(R.id.tv_continue_buy);
                mTvContinue.setText("撤单后继续卖出");
                mTvContinue.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel notifies the listener before closing, and closes even when no listener is set.
        if (id == R.id.tv_cancel) {
            if (mListener != null) {
                mListener.onCancel(mData);
            }
            cancel();
        } else if (id == R.id.tv_confirm) {
            // Without a listener, confirm does nothing and the dialog stays open. With one, the
            // dialog is dismissed before the listener runs.
            if (mListener != null) {
                dismiss();
                mListener.onClickConfirm(mData);
            }
        } else if (id == R.id.tv_continue_buy) {
            dismiss();
            mListener.onClickContinue(mData);
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public void setRevocationData(RevocationBean data) {
        mData = data;
        // Here 0 means buy and 1 means sell. Both get the layout with a continue button, and every
        // other value gets the other layout.
        mEntrustType = NormalTradeTool.transEntrustBs(data.getEntrust_bs());
        if (mEntrustType == 0 || mEntrustType == 1) {
            setContentView(R.layout.dialog_kc_revocation);
        } else {
            setContentView(R.layout.dialog_kc_revocation_other);
        }
        // Calling this again sets the layout again and looks up and binds the views again.
        findViews();
    }

    @Override
    public void show() {
        // Binding on every show makes the text match the data set most recently. Without data, the
        // views keep their layout defaults.
        if (mData != null) {
            bindData(mData);
        }
        super.show();
    }

    private void bindData(RevocationBean data) {
        // If getString throws because a key is missing, the exception is only printed, and the
        // stock and order fields below are still filled.
        JSONObject accountJson = TradeLogin.getTradeLoginAction().getAccountInfo("A");
        try {
            mTvAccountName.setText(accountJson.getString("client_name"));
            // The account value is shown in parentheses, e.g. "123" becomes "(123)".
            mTvAccountCode.setText("(" + accountJson.getString("acct_value") + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mTvStockName.setText(data.getStock_name());
        mTvStockCode.setText(data.getStock_code());
        // The business amount fills the transaction-number view, and the price is formatted with
        // formatDouble3.
        mTvTransactionNumber.setText(data.getBusiness_amount());
        mTvOrderPrice.setText(DataFormatUtil.formatDouble3(data.getEntrust_price()));
        mTvOrderNumber.setText(data.getEntrust_amount());
    }

    /**
     * Every callback receives the order that was passed to setRevocationData.
     */
    public interface OnConfirmClickListener {
        void onClickConfirm(RevocationBean data);

        void onClickContinue(RevocationBean data);

        void onCancel(RevocationBean data);
    }
}
