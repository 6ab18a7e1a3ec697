/*
 * A confirm dialog that shows one order's stock name, code, type, price, ordered amount and filled
 * amount, and reports a confirm tap to a listener. setData only stores the strings; onCreate
 * copies them into the layout's text views when the dialog is first shown. setData must therefore
 * be called before the first show, because later calls do not update views that already exist.
 */
package com.jalvirex.android.trade_credit.module.order.revocation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;

/**
 * description:撤单弹框
 */

public class RevocationDialog extends Dialog implements View.OnClickListener {

    private TextView mTvCancel;
    private TextView mTvConfirm;
    private OnConfirmClickListener mListener;

    /**
     * These are held until onCreate; a null value shows as empty text.
     */
    private String mStockName;
    private String mStockCode;
    private String mEntrustType;
    private String mEntrustPrice;
    private String mEntrustAmount;
    private String mBusinessAmount;

    public RevocationDialog(@NonNull Context context) {
        // Applies the trade_dialog theme to the dialog window.
        super(context, R.style.trade_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_dialog_revocation);
        mTvCancel = ((TextView) findViewById(R.id.tv_cancel));
        mTvConfirm = ((TextView) findViewById(R.id.tv_confirm));
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        TextView tvRevocationStockName = ((TextView) findViewById(R.id.tv_stock_name));
        TextView tvRevocationStockCode = ((TextView) findViewById(R.id.tv_stock_code));
        TextView tvRevocationEntrustType = ((TextView) findViewById(R.id.tv_entrust_type));
        TextView tvEntrustPrice = ((TextView) findViewById(R.id.tv_entrust_price));
        TextView tvEntrustAmount = ((TextView) findViewById(R.id.tv_entrust_amount));
        TextView tvBusinessAmount = ((TextView) findViewById(R.id.tv_business_amount));
        tvRevocationStockName.setText(mStockName);
        tvRevocationStockCode.setText(mStockCode);
        tvRevocationEntrustType.setText(mEntrustType);
        tvEntrustPrice.setText(mEntrustPrice);
        tvEntrustAmount.setText(mEntrustAmount);
        tvBusinessAmount.setText(mBusinessAmount);
    }

    public void setData(String stockName, String stockCode, String entrustType,
                        String entrustPrice, String entrustAmount, String businessAmount) {
        mStockName = stockName;
        mStockCode = stockCode;
        mEntrustType = entrustType;
        mEntrustPrice = entrustPrice;
        mEntrustAmount = entrustAmount;
        mBusinessAmount = businessAmount;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // The listener is optional and runs before dismiss; the dialog closes after a confirm
            // tap whether or not a listener is set.
            if (mListener != null) {
                mListener.onClickConfirm();
            }
            dismiss();
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The callback carries no arguments, so the caller must keep track of which order it refers
     * to.
     */
    public interface OnConfirmClickListener {
        void onClickConfirm();
    }
}
