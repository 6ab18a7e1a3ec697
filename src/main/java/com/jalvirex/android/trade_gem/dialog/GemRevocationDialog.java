/*
 * Asks the user to confirm cancelling an open order. setData stores the order bean, inflates the
 * layout and finds the views. For a side that NormalTradeTool maps to buy or sell, it also shows a
 * button to cancel and then place a new order in that direction. show fills the account, stock and
 * order fields from the stored bean. If setData was never called, show opens the dialog with no
 * content view. Button clicks are sorted by view id: cancel closes the dialog, and the two confirm
 * buttons report the bean to the OnConfirmClickListener.
 */
package com.jalvirex.android.trade_gem.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_gem.data.bean.GemRevocationBean;
import com.jalvirex.android.trade_gem.data.source.GemQueryRepository;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;

/**
 * 撤单弹窗
 */
public class GemRevocationDialog extends Dialog implements View.OnClickListener{

    private TextView stockAccount;
    private TextView stockNameTextView;
    private TextView stockCodeTextView;
    private TextView entrustPriceTextView;
    private TextView entrustNumTextView;
    private TextView tradeCompleteNumTextView;
    private TextView buyOrSellTextView;
    private TextView entrustBsTextView;
    /**
     * While this is null, neither confirm button does anything and the dialog stays open.
     */
    private OnConfirmClickListener mListener;
    /**
     * Bean from the last setData call; show binds it and both confirm callbacks receive it.
     */
    private GemRevocationBean mData;

    public GemRevocationDialog(Context context) {
        super(context, R.style.trade_dialog);
    }

    private void findViews() {
        // A touch outside the window does not close the dialog.
        setCanceledOnTouchOutside(false);
        stockAccount = findViewById(R.id.tv_stock_account);
        stockNameTextView = findViewById(R.id.tv_stock_name);
        stockCodeTextView = findViewById(R.id.tv_stock_code);
        entrustPriceTextView = findViewById(R.id.tv_pop_price);
        entrustNumTextView = findViewById(R.id.tv_pop_entrust_number);
        tradeCompleteNumTextView = findViewById(R.id.tv_pop_trade);
        buyOrSellTextView = findViewById(R.id.tv_pop_buy);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        // setData makes this visible only for side 0 or 1; its clicks always go to
        // onClickConfirmThenBuy.
        entrustBsTextView = findViewById(R.id.tv_submit_buy);
        entrustBsTextView.setOnClickListener(this);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public void setData(GemRevocationBean bean) {
        mData = bean;
        // The layout is set here, not in the constructor, so each call to setData inflates it
        // again and finds every view again.
        setContentView(R.layout.gem_dialog_revocation);
        findViews();
        // Per the branch comments, 0 means buy and 1 means sell; for any other value the continue
        // button is left as the layout defines it.
        int entrustBs = NormalTradeTool.transEntrustBs(bean.getEntrust_bs());
        if (0 == entrustBs) {//买入
            entrustBsTextView.setVisibility(View.VISIBLE);
            entrustBsTextView.setText("撤单后继续买入");
        } else if (1 == entrustBs) {//卖出
            entrustBsTextView.setVisibility(View.VISIBLE);
            entrustBsTextView.setText("撤单后继续卖出");
        }
    }

    @Override
    public void show() {
        // Binding runs on every show, so the fields match the stored bean each time the dialog
        // appears.
        if (mData != null) {
            bindData(mData);
        }
        super.show();
    }

    private void bindData(GemRevocationBean mDataBean) {
        // Client name and fund account are read for the repository's current account type and
        // shown as "name (account)", e.g. client_name X and fund_account 123 give "X (123)".
        String accountType = GemQueryRepository.getInstance().getAccountType();
        String account = TradeLogin.getTradeLoginAction().getAccountInfo(accountType).optString("client_name");
        String stockaccount = TradeLogin.getTradeLoginAction().getAccountInfo(accountType).optString("fund_account");
        stockAccount.setText(String.format("%s (%s)", account, stockaccount));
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
            if (mListener != null) {
                // The dialog closes before the listener is called, and only when a listener
                // exists.
                dismiss();
                mListener.onClickConfirm(mData);
            }
        } else if (id == R.id.tv_submit_buy) {
            if (mListener != null) {
                dismiss();
                mListener.onClickConfirmThenBuy(mData);
            }
        }

    }

    public interface OnConfirmClickListener{
        void onClickConfirm(GemRevocationBean data);
        void onClickConfirmThenBuy(GemRevocationBean data);
    }

}
