/*
 * Popup that confirms a cancellation and shows the order's stock, type, price, entrusted and
 * filled amounts. setData only stores the values, and onCreate copies them into the views. Android
 * runs onCreate when the dialog is first shown, so setData must come before show, and later calls
 * do not change the visible text. Confirm calls the listener and then dismisses; cancel only
 * dismisses.
 */
package com.jalvirex.android.hksc.module.order.revocation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;

public class HKSCRevocationDialog extends Dialog implements View.OnClickListener {
    private TextView mTvCancel;
    private TextView mTvConfirm;
    /**
     * Optional; when it is null, confirm just closes the dialog.
     */
    private OnConfirmClickListener mListener;

    /**
     * Stored by setData and read once in onCreate.
     */
    private String mStockName;
    private String mStockCode;
    private String mEntrustType;
    private String mEntrustPrice;
    private String mEntrustAmount;
    private String mBusinessAmount;

    public HKSCRevocationDialog(@NonNull Context context) {
        super(context, R.style.trade_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hksc_dialog_revocation);

        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);

        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

        TextView tvStockName = findViewById(R.id.tv_stock_name);
        TextView tvStockCode = findViewById(R.id.tv_stock_code);
        TextView tvEntrustType = findViewById(R.id.tv_entrust_type);
        TextView tvEntrustPrice = findViewById(R.id.tv_entrust_price);
        TextView tvEntrustAmount = findViewById(R.id.tv_entrust_amount);
        TextView tvBusinessAmount = findViewById(R.id.tv_business_amount);

        // Fields never set by setData are null here, and TextView shows null as empty text.
        tvStockName.setText(mStockName);
        tvStockCode.setText(mStockCode);
        tvEntrustType.setText(mEntrustType);
        tvEntrustPrice.setText(mEntrustPrice);
        tvEntrustAmount.setText(mEntrustAmount);
        tvBusinessAmount.setText(mBusinessAmount);

    }

    /**
     * All six values are shown as plain text as given, with no formatting or checks.
     */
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // The listener runs before dismiss, and the dialog closes whether or not a listener is
            // set.
            if (mListener != null) {
                mListener.onClickConfirm();
            }
            dismiss();
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public interface OnConfirmClickListener {
        void onClickConfirm();
    }
}
