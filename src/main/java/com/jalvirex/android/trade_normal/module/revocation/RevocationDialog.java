/*
 * Confirmation dialog shown before a cancel request: the caller stores a RevocationBean with
 * setRevocationData, show copies its fields into the text views, and the confirm button hands that
 * same bean to the OnConfirmClickListener. The views are looked up once in the constructor, so one
 * instance can be reused for many records.
 */
package com.jalvirex.android.trade_normal.module.revocation;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;

public class RevocationDialog extends Dialog implements View.OnClickListener {
    private OnConfirmClickListener mListener;
    private TextView mTvStockName;
    private TextView mTvStockCode;
    private TextView mTvEntrustName;
    private TextView mTvEntrustPrice;
    private TextView mTvEntrustAmount;
    private TextView mTvBusinessAmount;
    private TextView mTvConfirm;
    private RevocationBean mData;

    public RevocationDialog( @NonNull Context context )
    {

        // The views exist only after setContentView, so findViews must run after it.
        super(context, R.style.trade_dialog);
        setContentView(R.layout.dialog_tn_revocation);
        findViews();
    }

    private void findViews()
    {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(this);

        mTvStockName = (TextView) findViewById(R.id.tv_stock_name);
        mTvStockCode = (TextView) findViewById(R.id.tv_stock_code);
        mTvEntrustName = (TextView) findViewById(R.id.tv_entrust_name);

        mTvEntrustPrice = (TextView) findViewById(R.id.tv_entrust_price);
        mTvEntrustAmount = (TextView) findViewById(R.id.tv_entrust_amount);
        mTvBusinessAmount = (TextView) findViewById(R.id.tv_business_amount);
        mTvConfirm.setTextColor(getContext().getResources().getColor(R.color.trade_theme_color));
    }

    @Override
    public void onClick( View v )
    {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // cancel closes the dialog without calling the confirm listener.
            this.cancel();
        } else if (id == R.id.tv_confirm) {
            // With no listener set, a confirm tap does nothing and the dialog stays open.
            // Otherwise the dialog closes first and then passes mData, which is null if
            // setRevocationData was never called.
            if (mListener != null) {
                this.dismiss();
                mListener.onClickConfirm(mData);
            }
        }
    }

    public interface OnConfirmClickListener {
        void onClickConfirm(RevocationBean data);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public void setRevocationData(RevocationBean data)
    {
        mData = data;
    }

    @Override
    public void show()
    {
        // With no data set, the views keep their layout defaults or the text from the previously
        // shown record.
        if (mData != null)
        {
            bindData(mData);
        }
        super.show();
    }

    private void bindData(RevocationBean data)
    {
        mTvStockName.setText(data.getStock_name());
        mTvStockCode.setText(data.getStock_code());
        mTvEntrustName.setText(data.getEntrust_name());
        mTvEntrustPrice.setText(data.getEntrust_price());
        mTvEntrustAmount.setText(data.getEntrust_amount());
        mTvBusinessAmount.setText(data.getBusiness_amount());
    }
}
