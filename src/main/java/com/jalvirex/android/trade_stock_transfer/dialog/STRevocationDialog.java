/*
 * Displays one entrust record in a dialog, along with the logged-in account's client name and fund
 * account, and passes the record to a listener when confirm is tapped. Touching outside the dialog
 * does not dismiss it. Callers must call setData before show: setData inflates the layout and
 * looks up the views, and show then fills them from the stored bean. If show runs with no bean
 * set, binding is skipped.
 */
package com.jalvirex.android.trade_stock_transfer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_stock_transfer.data.bean.STRevocationBean;

public class STRevocationDialog extends Dialog implements View.OnClickListener {
    private TextView stockAccount;
    private TextView stockNameTextView;
    private TextView stockCodeTextView;
    private TextView entrustPriceTextView;
    private TextView entrustNumTextView;
    private TextView tradeCompleteNumTextView;
    private TextView buyOrSellTextView;
    /**
     * Bean stored by setData; show reads it again for binding, and the confirm listener receives
     * it unchanged.
     */
    private STRevocationBean mData;
    private OnConfirmClickListener mListener;

    public STRevocationDialog(Context context) {
        super(context, R.style.trade_dialog);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public void setData(STRevocationBean bean) {
        mData = bean;
        setContentView(R.layout.st_dialog_revocation);
        findViews();
    }

    @Override
    public void show() {
        if(mData != null) {
            bindData(mData);
        }
        super.show();
    }

    private void findViews() {
        setCanceledOnTouchOutside(false);
        stockAccount = (TextView) findViewById(R.id.tv_stock_account);
        stockNameTextView = (TextView) findViewById(R.id.tv_stock_name);
        stockCodeTextView = (TextView) findViewById(R.id.tv_stock_code);
        entrustPriceTextView = (TextView) findViewById(R.id.tv_pop_price);
        entrustNumTextView = (TextView) findViewById(R.id.tv_pop_entrust_number);
        tradeCompleteNumTextView = (TextView) findViewById(R.id.tv_pop_trade);
        buyOrSellTextView = (TextView) findViewById(R.id.tv_pop_buy);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    /**
     * The account text comes from the trade login's account info for key "A": client_name "Acct"
     * with fund_account "1001" gives "Acct (1001)". The other fields are copied from the bean as
     * strings.
     */
    private void bindData(STRevocationBean mDataBean) {
        String accountName = TradeLogin.getTradeLoginAction().getAccountInfo("A").optString("client_name");
        String accountCode = TradeLogin.getTradeLoginAction().getAccountInfo("A").optString("fund_account");
        stockAccount.setText(accountName+" ("+accountCode+")");

        stockNameTextView.setText(mDataBean.getStock_name());
        stockCodeTextView.setText(mDataBean.getStock_code());
        entrustPriceTextView.setText(mDataBean.getEntrust_price());
        entrustNumTextView.setText(mDataBean.getEntrust_amount());
        tradeCompleteNumTextView.setText(mDataBean.getBusiness_amount());
        buyOrSellTextView.setText(mDataBean.getEntrust_name());

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            cancel();
        } else if (id == R.id.tv_confirm) {
            // Confirm does nothing while no listener is set. Otherwise the dialog is dismissed
            // first, then the listener receives the bean given to setData.
            if(mListener != null) {
                dismiss();
                mListener.onClickConfirm(mData);
            }
        }
    }


    public interface OnConfirmClickListener {
        void onClickConfirm(STRevocationBean bean);
    }
}
