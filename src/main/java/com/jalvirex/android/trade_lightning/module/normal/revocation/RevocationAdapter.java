/*
 * Binds each NormalRevocationBean to one row of the cancel-order list, copying its stock name and
 * code, entrusted and filled amounts, price and state text into fixed view ids. Taps on a row's
 * cancel button go to one listener set from outside. That listener can be registered after rows
 * are bound, because each tap reads the field when it happens.
 */
package com.jalvirex.android.trade_lightning.module.normal.revocation;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_lightning.data.bean.NormalRevocationBean;

/**
 * Describe:订单撤单 适配器
 */

public class RevocationAdapter extends BaseRvAdapter<NormalRevocationBean> {

    private OnRevocationClickListener mRevocationClickListener;

    public RevocationAdapter(Context context) {
        super(context, R.layout.trade_lightning_item_normal_revocation);
    }

    /**
     * Runs on every bind of a row and attaches a fresh click handler that captures this row's bean
     * and position.
     */
    @Override
    protected void convert(ViewHolder holder, NormalRevocationBean data, int position) {
        holder.setText(R.id.tv_stock_name, data.getStock_name())
                .setText(R.id.tv_stock_code, data.getStock_code())
                .setText(R.id.tv_entrust_amount, data.getEntrust_amount())
                .setText(R.id.tv_business_amount, data.getBusiness_amount())
                .setText(R.id.tv_entrust_price, data.getEntrust_price())
                .setText(R.id.tv_state, data.getEntrust_state_name())
                .setOnClickListener(R.id.tv_revocation, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener registered, a tap is ignored.
                        if (mRevocationClickListener != null) {
                            mRevocationClickListener.revocation(data, position);
                        }
                    }
                });
    }

    public void setOnRevocationClickListener(OnRevocationClickListener listener) {
        mRevocationClickListener = listener;
    }

    public interface OnRevocationClickListener {
        void revocation(NormalRevocationBean data, int position);
    }
}
