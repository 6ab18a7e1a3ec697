/*
 * Shows a confirmation summary for a coupon repayment: stock code and name, entrust mode, and real
 * and entrusted amounts. setData must run before the dialog is first shown, because onCreate
 * copies the fields into the views once, and later setData calls do not update an already created
 * dialog. Confirm calls the registered listener, if any, and then dismisses, while cancel only
 * dismisses.
 */
package com.jalvirex.android.trade_credit.module.order.repaycoupons;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;

public class RepayCouponsDialog extends Dialog implements View.OnClickListener {
    //真实还券数量
    private String mRealAmount;
    //委托数量
    private String mEntrustAmount;
    private String mStockCode;
    private String mStockName;
    //根据类型委托方式确定。
    //直接还券, 指定合约
    private int mType;

    private TextView mTvStockCode;
    private TextView mTvStockName;
    //委托方式：直接还券, 指定合约
    private TextView mTvType;
    private TextView mTvRealAmount;
    private TextView mTvEntrustAmount;
    private TextView mTvCancel;
    private TextView mTvConfirm;

    private OnConfirmClickListener mListener;

    public RepayCouponsDialog(@NonNull Context context) {
        // Applies the trade_dialog style resource to the window.
        super(context, R.style.trade_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_dialog_repay_coupons);
        mTvStockCode = findViewById(R.id.tv_stock_code);
        mTvStockName = findViewById(R.id.tv_stock_name);
        mTvType = findViewById(R.id.tv_type);
        mTvRealAmount = findViewById(R.id.tv_real_amount);
        mTvEntrustAmount = findViewById(R.id.tv_entrust_amount);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);

        mTvStockCode.setText(mStockCode);
        mTvStockName.setText(mStockName);
        String typeStr = "";
        // mType 0 shows "直接还券" and 1 shows "指定合约", the same numbers as TYPE_COMPACT_ENTRUST_NORMAL
        // and TYPE_COMPACT_ENTRUST_ASSIGN. Any other value leaves the mode row empty.
        switch (mType) {
            case 0:
                typeStr = "直接还券";
                break;
            case 1:
                typeStr = "指定合约";
                break;
            default:
                break;
        }
        mTvType.setText(typeStr);
        mTvRealAmount.setText(mRealAmount);
        mTvEntrustAmount.setText(mEntrustAmount);

        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
    }

    /**
     * Only stores the values, and the views are filled from them in onCreate.
     */
    public void setData(String stockCode, String stockName, String realAmount, String entrustAmount, int type) {
        mStockCode = stockCode;
        mStockName = stockName;
        mRealAmount = realAmount;
        mEntrustAmount = entrustAmount;
        mType = type;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            // With no listener set, confirm just closes the dialog.
            if (mListener != null) {
                mListener.onClickConfirm();
            }
            dismiss();
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmClickListener {
        void onClickConfirm();
    }
}
