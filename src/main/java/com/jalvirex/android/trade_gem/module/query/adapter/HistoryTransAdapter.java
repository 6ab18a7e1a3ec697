/*
 * Fills one row per EntrustBean for the history-trades list, using the item_gem_today_trans layout
 * that TodayTransAdapter also uses. convert writes the business price, amount, number and time and
 * the direction name. It then colors the direction label from entrust_bs.
 */
package com.jalvirex.android.trade_gem.module.query.adapter;

import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_gem.data.bean.EntrustBean;

/**
 * 查询中心历史成交列表适配器
 */
public class HistoryTransAdapter extends BaseRvAdapter<EntrustBean> {
    public HistoryTransAdapter(Context mContext) {
        super(mContext, R.layout.item_gem_today_trans);
    }

    @Override
    protected void convert ( ViewHolder holder, EntrustBean item, int position ) {
        // Unlike the two order adapters, this one reads the business_* fields and sets no status
        // text. The business time goes into tv_trans_history_trans_date.
        holder.setText(R.id.tv_stock_code, item.getStock_code())
                .setText(R.id.tv_stock_name, item.getStock_name())
                .setText(R.id.tv_trans_today_trans_price, item.getBusiness_price())
                .setText(R.id.tv_trans_today_trans_amount, item.getBusiness_amount())
                .setText(R.id.tv_trans_history_trans_no, item.getBusiness_no())
                .setText(R.id.tv_trans_history_trans_date, item.getBusiness_time())
                .setText(R.id.tv_trans_today_entrust_bs, item.getEntrust_name());

        // Same three-way styling as the order lists: "0" gives entrust_bs_buy on trade_select_red,
        // "1" gives entrust_bs_sell on trade_select_blue, and anything else is grey on
        // trade_select_zero.
        if (item.getEntrust_bs().equals("0")) {
            holder.setTextColor(R.id.tv_trans_today_entrust_bs, JalvirexInitializer.getInstance().getContext().getResources().getColor(R.color.entrust_bs_buy));
            holder.setBackgroundRes(R.id.tv_trans_today_entrust_bs, R.drawable.trade_select_red);
        } else if (item.getEntrust_bs().equals("1")) {
            holder.setTextColor(R.id.tv_trans_today_entrust_bs, JalvirexInitializer.getInstance().getContext().getResources().getColor(R.color.entrust_bs_sell));
            holder.setBackgroundRes(R.id.tv_trans_today_entrust_bs, R.drawable.trade_select_blue);
        } else {
            holder.setTextColor(R.id.tv_trans_today_entrust_bs, JalvirexInitializer.getInstance().getContext().getResources().getColor(R.color.text_999999));
            holder.setBackgroundRes(R.id.tv_trans_today_entrust_bs, R.drawable.trade_select_zero);
        }
    }
}
