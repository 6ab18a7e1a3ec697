/*
 * Binds PositionBean rows into the item_tn_position layout for a position list. It colours the
 * floating result and its percentage by sign and copies the other fields as given. Numbers are
 * parsed with TradeTool.getFormatDouble, and the percentage is shown raw with the trade_sign
 * suffix.
 */
package com.jalvirex.android.trade_normal.module.entrust;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.tool.TradeTool;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;

public class NormalEntrustPositionAdapter extends BaseRvAdapter<PositionBean> {


    private Context mContext;

    public NormalEntrustPositionAdapter(Context context) {
        super(context, R.layout.item_tn_position);
        mContext = context;
    }

    /**
     * Called by BaseRvAdapter per row. The stored context resolves the colours and the suffix
     * string.
     */
    @Override
    protected void convert(ViewHolder holder, PositionBean item, int position) {
        holder.setText(R.id.tv_stock_name, item.getStock_name());
        holder.setText(R.id.tv_market_value, item.getMarket_value());

        String float_yk = item.getFloat_yk();
        holder.setText(R.id.tv_float_yk, float_yk);
        // The string shown is the bean's own text. The parsed double from
        // TradeTool.getFormatDouble is used only to choose the colour.
        double losses = TradeTool.getFormatDouble(float_yk);
        // Below zero gives the loss colour and above zero the profit colour. Exactly zero, such as
        // "0.00", gives the neutral colour.
        if (losses < 0) {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_loss_color));
        } else if (losses > 0) {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_profit_color));
        } else {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_color));
        }

        String float_yk_per = item.getFloat_yk_per();
        double per = TradeTool.getFormatDouble(float_yk_per);
        // Unlike BuyOrSellPositionAdapter, the percentage string is not reformatted. "5.123" shows
        // as "5.123" followed by the trade_sign text.
        holder.setText(R.id.tv_float_yk_per, float_yk_per+mContext.getResources().getString(R.string.trade_sign));
        if (per < 0) {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_loss_color));
        } else if (per > 0) {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_profit_color));
        } else {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
        }

        // Remaining numeric fields are displayed verbatim from the bean.
        holder.setText(R.id.tv_cost_amount, item.getCost_amount());
        holder.setText(R.id.tv_enable_amount, item.getEnable_amount());
        holder.setText(R.id.tv_cost_price, item.getCost_price());
        holder.setText(R.id.tv_last_price, item.getLast_price());
    }
}
