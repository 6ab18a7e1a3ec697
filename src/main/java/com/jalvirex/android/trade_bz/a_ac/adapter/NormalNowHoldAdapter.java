/*
 * Binds NormalNowHoldBean rows to the current normal-trade holding layout, one row per stock, with
 * name and code filled in as given. Held and available share counts are formatted with no decimals
 * through TradeUtils.formatDouble0, while cost price and latest price use two decimals through
 * formatDouble2. All six views are looked up by id from the row's view holder on every fill.
 */
package com.jalvirex.android.trade_bz.a_ac.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.NormalNowHoldBean;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

/**
 * 现货当前持仓列表HoldAdapter
 */
public class NormalNowHoldAdapter extends AbsBaseAdapter<NormalNowHoldBean> {

    public NormalNowHoldAdapter(Context context) {
        super(context, R.layout.item_normal_now_hold);
    }
 
    @Override
    protected void onFillComponentData(ViewHolder holder, NormalNowHoldBean listData) {
        TextView tv_stock_name = (TextView) holder.getComponentById(R.id.tv_stock_name);
        TextView tv_stock_code = (TextView) holder.getComponentById(R.id.tv_stock_code);
        TextView tv_hold_amount = (TextView) holder.getComponentById(R.id.tv_hold_amount);
        TextView tv_enable_amount = (TextView) holder.getComponentById(R.id.tv_enable_amount);
        TextView tv_cost_price = (TextView) holder.getComponentById(R.id.tv_cost_price);
        TextView tv_last_price = (TextView) holder.getComponentById(R.id.tv_last_price);
        
        tv_stock_name.setText(listData.getStock_name());
        tv_stock_code.setText(listData.getStock_code());
        // Both amount columns use the zero-decimal formatter, unlike the two price columns below.
        tv_hold_amount.setText(TradeUtils.formatDouble0(listData.getHold_amount()));
        tv_enable_amount.setText(TradeUtils.formatDouble0(listData.getEnable_amount()));
        tv_cost_price.setText(TradeUtils.formatDouble2(listData.getCost_price()));
        tv_last_price.setText(TradeUtils.formatDouble2(listData.getLast_price()));
    }
}
