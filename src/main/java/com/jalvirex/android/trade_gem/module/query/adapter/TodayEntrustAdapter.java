/*
 * Renders the query center's same-day orders into item_gem_today_entrust rows. convert copies each
 * EntrustBean's code, name, order price and amount, business amount, order number, order time,
 * direction name and status, then colors the direction label.
 */
package com.jalvirex.android.trade_gem.module.query.adapter;

import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_gem.data.bean.EntrustBean;

/**
 * 查询中心当日委托列表适配器
 */
public class TodayEntrustAdapter extends BaseRvAdapter<EntrustBean> {
    /**
     * This layout is separate from the history order row, so the order number goes into
     * tv_entrust_no here rather than tv_trans_today_entrust_no.
     */
    public TodayEntrustAdapter(Context mContext) {
        super(mContext, R.layout.item_gem_today_entrust);
    }

    @Override
    protected void convert ( ViewHolder holder, EntrustBean item, int position ) {
        // Shows entrust_time, whereas the history order list puts entrust_date into the view with
        // the same id.
        holder.setText(R.id.tv_stock_code, item.getStock_code())
                .setText(R.id.tv_stock_name, item.getStock_name())
                .setText(R.id.tv_trans_today_entrust_entrust_price, item.getEntrust_price())
                .setText(R.id.tv_trans_today_entrust_entrust_amount, item.getEntrust_amount())
                .setText(R.id.tv_trans_today_entrust_amount, item.getBusiness_amount())
                .setText(R.id.tv_entrust_no, item.getEntrust_no())
                .setText(R.id.tv_trans_today_entrust_time, item.getEntrust_time())
                .setText(R.id.tv_trans_today_entrust_bs, item.getEntrust_name())
                .setText(R.id.tv_trans_today_entrust_status, item.getEntrust_state_name());
        // Colors are resolved through the context held by the framework initializer singleton, not
        // the adapter's own context. For example, entrust_bs "1" gives entrust_bs_sell text on
        // trade_select_blue.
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
