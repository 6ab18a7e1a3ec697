/*
 * Binds one past order record to the item_kc_history_entrust row, which QueryHistoryActivity picks
 * for any counter type other than 0. convert styles the buy/sell label by the code from
 * NormalTradeTool.transEntrustBs. It fills in the stock, order state, order and deal price and
 * amount, order date with time, and order number.
 */
package com.jalvirex.android.trade_science_creation.module.query.history.entrust;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_science_creation.data.bean.BusinessBean;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;

/**
 * @description 历史委托adapter
 */
public class HistoryEntrustAdapter extends BaseRvAdapter<BusinessBean> {

    public HistoryEntrustAdapter(Context context) {
        super(context, R.layout.item_kc_history_entrust);
    }

    @Override
    protected void convert(ViewHolder holder, BusinessBean item, int position) {
        String entrustBsName = item.getEntrust_name();
        // Setting the text before the emptiness check keeps a recycled row from showing the
        // previous item's name once the label is hidden.
        holder.setText(R.id.tv_entrust_name, entrustBsName);

        String entrust_bs = item.getEntrust_bs();

        // 显示买卖类别
        if (!TextUtils.isEmpty(entrustBsName)) {
            holder.setVisible(R.id.tv_entrust_name, true);
            // 买卖选择颜色
            switch (NormalTradeTool.transEntrustBs(entrust_bs)) {
                // Code 0 selects the buy colour and outline, 1 the sell ones and -1 the neutral
                // ones. Any other code leaves the label as the recycled view last styled it.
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
            holder.setVisible(R.id.tv_entrust_name, false);
        }
        holder.setText(R.id.tv_stock_name, item.getStock_name());
        holder.setText(R.id.tv_stock_code, item.getStock_code());
        holder.setText(R.id.tv_real_status_name, item.getEntrust_state_name());
        holder.setText(R.id.tv_entrust_price, item.getEntrust_price());
        holder.setText(R.id.tv_entrust_amount, item.getEntrust_amount());
        // Order price and deal price are both bound, so one row shows the asked price next to the
        // dealt one, along with both amounts.
        holder.setText(R.id.tv_business_price, item.getBusiness_price());
        holder.setText(R.id.tv_business_amount, item.getBusiness_amount());
        // Order date and time are joined with one space. String concatenation turns a null part
        // into the text null.
        holder.setText(R.id.tv_business_timer, item.getEntrust_date() + " " + item.getEntrust_time());
        holder.setText(R.id.tv_entrust_no, item.getEntrust_no());
    }
}
