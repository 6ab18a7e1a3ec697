/*
 * Binds PositionBean rows into the item_tn_position layout for a RecyclerView list. Most fields
 * are copied as given. The floating result and its percentage are parsed to pick a loss, profit or
 * neutral colour by sign, and the percentage text is formatted before display.
 */
package com.jalvirex.android.trade_normal.module.buyorsell;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;

public class BuyOrSellPositionAdapter extends BaseRvAdapter<PositionBean> {

    private Context mContext;

    public BuyOrSellPositionAdapter(Context context) {
        super(context, R.layout.item_tn_position);
        mContext = context;
    }

    /**
     * Called by BaseRvAdapter for each row. The context kept by the constructor is used to resolve
     * colours and the suffix string.
     */
    @Override
    protected void convert(ViewHolder holder, PositionBean item, int position) {
        holder.setText(R.id.tv_stock_name, item.getStock_name());
        holder.setText(R.id.tv_market_value, item.getMarket_value());

        String float_yk = item.getFloat_yk();
        holder.setText(R.id.tv_float_yk, float_yk);
        // Double.parseDouble throws NumberFormatException on non-numeric text and
        // NullPointerException on null. So float_yk must always hold a number, for example
        // "-12.50" or "0".
        double losses = Double.parseDouble(float_yk);
        // Sign picks the colour. "-12.50" gives the loss colour, "3.2" the profit colour, and "0"
        // or "0.00" (also -0.0) the neutral colour.
        if (losses < 0) {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_loss_color));
        } else if (losses > 0) {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_profit_color));
        } else {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_color));
        }

        String float_yk_per = item.getFloat_yk_per();
        double per = Double.parseDouble(float_yk_per);
        // The displayed percentage is DataFormatUtil.formatDouble3 of the raw string followed by
        // the trade_sign string. The colour is still chosen from the unformatted parsed value.
        holder.setText(R.id.tv_float_yk_per, DataFormatUtil.formatDouble3(float_yk_per) + mContext.getResources().getString(R.string.trade_sign));
        if (per < 0) {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_loss_color));
        } else if (per > 0) {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_profit_color));
        } else {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
        }

        // These four fields are shown exactly as the bean holds them, with no parsing or
        // formatting.
        holder.setText(R.id.tv_cost_amount, item.getCost_amount());
        holder.setText(R.id.tv_enable_amount, item.getEnable_amount());
        holder.setText(R.id.tv_cost_price, item.getCost_price());
        holder.setText(R.id.tv_last_price, item.getLast_price());
    }
}
