/*
 * Binds one past deal record to the item_kc_history_deal row, for the deal list that
 * QueryHistoryActivity builds when its intent extra is 1. convert fills in the stock, status,
 * price, amount, deal time and deal number. It styles the buy/sell label by the code that
 * NormalTradeTool.transEntrustBs returns.
 */
package com.jalvirex.android.trade_science_creation.module.query.history.business;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_science_creation.data.bean.BusinessBean;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;

public class HistoryDealAdapter extends BaseRvAdapter<BusinessBean> {

    public HistoryDealAdapter(Context context) {
        // The layout is fixed here, so every row this adapter builds uses item_kc_history_deal.
        super(context, R.layout.item_kc_history_deal);
    }

    @Override
    protected void convert(ViewHolder holder, BusinessBean item, int position) {

        String entrustBsName = item.getEntrust_name();
        // Text is set before the emptiness check, so an empty name still replaces stale text in a
        // recycled row before the label is hidden.
        holder.setText(R.id.tv_entrust_name, entrustBsName);

        String entrust_bs = item.getEntrust_bs();

        // 显示买卖类别
        if (!TextUtils.isEmpty(entrustBsName)) {
            holder.setVisible(R.id.tv_entrust_name, true);
            // 买卖选择颜色
            switch (NormalTradeTool.transEntrustBs(entrust_bs)) {
                // Code 0 gets the buy colour and outline, 1 the sell ones and -1 the neutral ones.
                // Any other code falls to default and keeps the colours the recycled row already
                // had.
                case 0:
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.tn_buy_after_color);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_buy_hollow_corner_after);
                    break;
                case 1:
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.tn_sell_after_color);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_sell_hollow_corner_after);
                    break;
                case -1:
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.tn_other_after_color);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_non_hollow_corner_after);
                    break;
                default:
                    break;
            }
        } else {
            // A hidden label keeps its last colours; they are set again only when a later item
            // makes it visible with a code from 0, 1 or -1.
            holder.setVisible(R.id.tv_entrust_name, false);
        }
        holder.setText(R.id.tv_stock_name, item.getStock_name());
        holder.setText(R.id.tv_stock_code, item.getStock_code());

        holder.setText(R.id.tv_revocation_submit, item.getReal_status_name());

        holder.setText(R.id.tv_business_price, item.getBusiness_price());
        holder.setText(R.id.tv_business_amount, item.getBusiness_amount());
        // Date and time are joined with one space. String concatenation turns a null part into the
        // text null.
        holder.setText(R.id.tv_entrust_time, item.getBusiness_date() + " " + item.getBusiness_time());
        holder.setText(R.id.tv_business_no, item.getBusiness_no());
    }
}
