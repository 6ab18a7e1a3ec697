/*
 * Binds one LOF today-entrust record to a row of item_fund_all_entrust for the fragment's entrust
 * list. The base AbsAdapter supplies the list and the view holder, and this class only maps bean
 * fields to views.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.today;

import android.content.Context;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.bean.LOFEntrustQueryBean;
import com.jalvirex.android.trade_bz.gz.AbsAdapter;

/**
 * LOF当日委托Adapter
 */
public class HLOFTodayEntrustAdapter extends AbsAdapter<LOFEntrustQueryBean> {

    public HLOFTodayEntrustAdapter(Context context) {
        super(context, R.layout.item_fund_all_entrust);
    }

    @Override
    protected void setViewContent(ViewHolder viewHolder, LOFEntrustQueryBean data) {
        // Each setter returns the holder, so the chain fills all nine text views. The type and
        // state columns show the bean's display names rather than codes.
        viewHolder
                .setText(R.id.tv_stock_name, data.getStock_name())
                .setText(R.id.tv_stock_code, data.getStock_code())
                .setText(R.id.tv_entrust_time, data.getEntrust_time())
                .setText(R.id.tv_entrust_no, data.getEntrust_no())
                .setText(R.id.tv_entrust_name, data.getEntrust_name())
                .setText(R.id.tv_entrust_type, data.getEntrust_type_name())
                .setText(R.id.tv_entrust_state, data.getEntrust_state_name())
                .setText(R.id.tv_entrust_amount, data.getEntrust_amount())
                .setText(R.id.tv_entrust_price, data.getEntrust_price());
    }
}
