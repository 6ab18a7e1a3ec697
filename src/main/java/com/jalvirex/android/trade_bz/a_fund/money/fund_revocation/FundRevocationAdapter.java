/*
 * Binds each fund order offered for cancellation to one row of the item_fund_today_entrust layout,
 * filling eight text views from the bean's getters; FundRevocationFragment supplies the rows
 * through setLists.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_revocation;

import android.content.Context;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.money.fund_today_entrust.FundTodayEntrustBean;
import com.jalvirex.android.trade_bz.gz.AbsAdapter;

/**
 * 基金撤单列表
 */
public class FundRevocationAdapter extends AbsAdapter<FundTodayEntrustBean> {

    public FundRevocationAdapter(Context context) {
        super( context, R.layout.item_fund_today_entrust );
    }

    /**
     * The price placed in tv_entrust_balance has already been passed through
     * TradeUtils.formatDouble3 by FundRevocationFragment, so it is set unchanged here; unlike
     * FundTodayEntrustAdapter, this adapter fills that view.
     */
    @Override
    protected void setViewContent( ViewHolder holder, final FundTodayEntrustBean entity ) {
        holder.setText( R.id.tv_stock_name, entity.getStock_name() )
                .setText( R.id.tv_stock_code, entity.getStock_code() )
                .setText( R.id.tv_entrust_type, entity.getEntrust_type_name() )
                .setText( R.id.tv_entrust_state, entity.getEntrust_state_name() )
                .setText( R.id.tv_entrust_balance, entity.getEntrust_price() )
                .setText( R.id.tv_entrust_amount, entity.getEntrust_amount() )
                .setText( R.id.tv_entrust_time, entity.getEntrust_time() )
                .setText( R.id.tv_entrust_no, entity.getEntrust_no() );

    }
}
