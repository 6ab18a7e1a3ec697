/*
 * Binds each EntrustBean of the query center's history-orders list into one
 * item_gem_history_entrust row. The base adapter hands convert a holder and the item for each
 * position. convert copies the bean's strings into the row's text views, then styles the direction
 * label from the raw entrust_bs code.
 */
package com.jalvirex.android.trade_gem.module.query.adapter;

import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_gem.data.bean.EntrustBean;

/**
 * 查询中心历史委托列表适配器
 */
public class HistoryEntrustAdapter extends BaseRvAdapter<EntrustBean> {

    /**
     * The layout passed here is the row that convert fills, so its view ids must match the ids
     * used below.
     */
    public HistoryEntrustAdapter ( Context mContext ) {
        super(mContext, R.layout.item_gem_history_entrust);
    }

    @Override
    protected void convert ( ViewHolder holder, EntrustBean item, int position ) {
        // Each setter returns the holder, so the calls chain. Every bind sets all nine texts, so a
        // reused row shows none of its previous item's values.
        holder.setText(R.id.tv_stock_code, item.getStock_code())
                .setText(R.id.tv_stock_name, item.getStock_name())
                .setText(R.id.tv_trans_today_entrust_entrust_price, item.getEntrust_price())
                .setText(R.id.tv_trans_today_entrust_no, item.getEntrust_no())
                .setText(R.id.tv_trans_today_entrust_entrust_amount, item.getEntrust_amount())
                .setText(R.id.tv_trans_today_trade_amount, item.getBusiness_amount())
                .setText(R.id.tv_trans_today_entrust_time, item.getEntrust_date())
                .setText(R.id.tv_trans_today_entrust_bs, item.getEntrust_name())
                .setText(R.id.tv_trans_today_entrust_status, item.getEntrust_state_name());
        // Only the exact strings "0" and "1" pick the buy or sell style; any other code, including
        // an empty one, gets the grey text_999999 style. Every branch sets both color and
        // background, so a reused row never keeps the last item's look.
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
