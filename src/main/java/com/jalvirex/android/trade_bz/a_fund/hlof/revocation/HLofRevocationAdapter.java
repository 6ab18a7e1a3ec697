/*
 * Binds each LofRevocationBean to one row of item_lof_revocation, copying seven of its fields as
 * text into that row's views; setViewContent is the only row-specific work done here.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.revocation;

import android.content.Context;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.bean.LofRevocationBean;
import com.jalvirex.android.trade_bz.gz.AbsAdapter;

/**
 * 沪市LOF撤单adapter
 */

public class HLofRevocationAdapter extends AbsAdapter<LofRevocationBean> {

    /**
     * Gives AbsAdapter the row layout id, so every row is built from item_lof_revocation.
     */
    public HLofRevocationAdapter(Context context) {
        super(context, R.layout.item_lof_revocation);
    }

    @Override
    protected void setViewContent(ViewHolder viewHolder, LofRevocationBean lofRansomBean) {
        // The time column shows init_date, and amount and price appear as the bean returns them,
        // without the two-decimal formatting the redemption list applies.
        viewHolder.setText(R.id.tv_stock_name, lofRansomBean.getStock_name())
                .setText(R.id.tv_stock_code, lofRansomBean.getStock_code())
                .setText(R.id.tv_entrust_no, lofRansomBean.getEntrust_no())
                .setText(R.id.tv_entrust_type, lofRansomBean.getEntrust_type_name())
                .setText(R.id.tv_entrust_time, lofRansomBean.getInit_date())
                .setText(R.id.tv_entrust_amount, lofRansomBean.getEntrust_amount())
                .setText(R.id.tv_entrust_price, lofRansomBean.getEntrust_price());
    }
}
