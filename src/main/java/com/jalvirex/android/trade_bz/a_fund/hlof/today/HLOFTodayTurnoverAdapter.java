/*
 * Binds one LOF today-trade record to a row of item_hlof_today_turnover. It uses the same bean as
 * the entrust adapter but fills the row from the business fields, such as time, price, balance and
 * amount.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.today;

import android.content.Context;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.bean.LOFEntrustQueryBean;
import com.jalvirex.android.trade_bz.gz.AbsAdapter;

/**
 * LOF当日成交Adapter
 */
public class HLOFTodayTurnoverAdapter extends AbsAdapter<LOFEntrustQueryBean> {

    public HLOFTodayTurnoverAdapter(Context context) {
        super(context, R.layout.item_hlof_today_turnover);
    }

    @Override
    protected void setViewContent(ViewHolder viewHolder, LOFEntrustQueryBean data) {
        // The time column is filled from the business time, not the entrust time that its view id
        // names.
        viewHolder
                .setText(R.id.tv_stock_name, data.getStock_name())
                .setText(R.id.tv_stock_code, data.getStock_code())
                .setText(R.id.tv_entrust_time, data.getBusiness_time())
                .setText(R.id.tv_business_no, data.getReal_status_name())
                .setText(R.id.tv_business_price, data.getBusiness_price())
                .setText(R.id.tv_business_balance, data.getBusiness_balance())
                .setText(R.id.tv_business_amount, data.getBusiness_amount());
    }
}
