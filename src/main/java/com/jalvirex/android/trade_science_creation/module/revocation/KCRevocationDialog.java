/*
 * A confirmation dialog for cancelling one order: it shows the account holder and the stock, order
 * type, traded amount, price and ordered amount of a RevocationBean, then reports the user's
 * choice through OnConfirmClickListener. setRevocationData must be called before show, because it
 * stores the bean, inflates dialog_kc_revocation_other and looks up the text views that bindData
 * later fills. show binds only when a bean has been set. The cancel and confirm views send their
 * clicks to onClick, which calls the listener and closes the dialog.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 撤单对话框
 */
public class KCRevocationDialog extends Dialog implements View.OnClickListener {
    
    private TextView mTvAccountName;
    private TextView mTvAccountCode;
    private TextView mTvStockName;
    private TextView mTvStockCode;
    private TextView mTvOrderType;
    private TextView mTvTransactionNumber;
    private TextView mTvOrderPrice;
    private TextView mTvOrderNumber;
    
    /**
     * The order that is displayed and handed back to the listener; only setRevocationData sets it.
     */
    private RevocationBean mData;
    
    private OnConfirmClickListener mListener;
    
    private int mEntrustType;
    
    public KCRevocationDialog(@NonNull Context context) {
        super(context, R.style.trade_dialog);
    }
    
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
    }
    
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.tv_cancel){
            // The listener hears onCancel before cancel() closes the dialog, and the dialog closes
            // even when no listener is set.
            if(mListener != null){
                mListener.onCancel();
            }
            cancel();
        }else if(viewId == R.id.tv_confirm){
            // Confirm closes the dialog first and then passes the same stored bean to the
            // listener, which in the fragment submits the cancellation.
            if(mListener != null){
                dismiss();
                mListener.onClickConfirm(mData);
            }
        } else if(viewId == R.id.tv_continue_buy){
            dismiss();
            mListener.onClickContinue(mData);
        }
    }
    
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }
    
    /**
     * Calling this again inflates the layout and finds the views afresh, so the text fields always
     * belong to the current content view.
     */
    public void setRevocationData(RevocationBean revocationBean) {
        this.mData = revocationBean;
        setContentView(R.layout.dialog_kc_revocation_other);
        findViews();
    }
    
    @Override
    public void show() {
        // Binding happens on each show rather than in setRevocationData, so the account info is
        // read when the dialog appears.
        if(mData != null){
            bindData(mData);
        }
        super.show();
    }
    
    private void bindData(RevocationBean data) {
        // The account info comes as JSON from the login module. A missing client_name or
        // acct_value throws JSONException, which leaves the remaining account lines unset while
        // the order fields below are still filled.
        JSONObject accountInfo = TradeLogin.getTradeLoginAction().getAccountInfo("A");
        try {
            mTvAccountName.setText(accountInfo.getString("client_name"));
            // The account value is wrapped in parentheses, so an acct_value of 123 shows as (123).
            mTvAccountCode.setText("(" + accountInfo.getString("acct_value") + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mTvStockName.setText(data.getStock_name());
        mTvStockCode.setText(data.getStock_code());
        mTvOrderType.setText(data.getEntrust_name());
        mTvTransactionNumber.setText(data.getBusiness_amount());
        // Only the price goes through DataFormatUtil.formatDouble3; the other fields are shown
        // exactly as the bean holds them.
        mTvOrderPrice.setText(DataFormatUtil.formatDouble3(data.getEntrust_price()));
        mTvOrderNumber.setText(data.getEntrust_amount());
    }
    
    /**
     * In the fragment, confirm submits a cancellation, continue submits a continue-buy, and cancel
     * only records a statistic.
     */
    public interface OnConfirmClickListener {
        void onClickConfirm(RevocationBean data);
        void onClickContinue(RevocationBean data);
        void onCancel();
    }
}
