/*
 * Fills each row of a position list from one PositionBean using the item_kc_tn_position layout.
 * The base adapter calls convert once per row. convert copies the bean's strings into the row's
 * text views and colours the floating profit/loss amount and its percentage by their sign.
 */
package com.jalvirex.android.trade_science_creation.module.after;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;

/**
 *
 * 盘后-普通委托-持仓股票adapter
 *
 */
public class AfterNormalEntrustPositionAdapter extends BaseRvAdapter<PositionBean> {

    /**
     * Kept so colours and the sign string can be read from resources on every bind.
     */
    private Context mContext;

    public AfterNormalEntrustPositionAdapter(Context context) {
        super(context, R.layout.item_kc_tn_position);

        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, PositionBean bean, int position) {

        holder.setText(R.id.tv_stock_name, bean.getStock_name());

        holder.setText(R.id.tv_market_value, bean.getMarket_value());

        String fl_value = bean.getFloat_yk();

        holder.setText(R.id.tv_float_yk, fl_value);
        // The colour follows the converted value: below zero uses the loss colour, above zero the
        // profit colour, and exactly zero the neutral colour. For example, a value that converts
        // to -12.5 is shown in the loss colour.
        double flValue = DataFormatUtil.formatStringToDouble(fl_value);
        if (flValue < 0) {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_loss_color));

        } else if (flValue > 0) {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_profit_color));

        } else {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_color));
        }

        String float_yk_per = bean.getFloat_yk_per();
        double flRate = DataFormatUtil.formatStringToDouble(float_yk_per);
        // The trade_sign string is appended after the percentage number. The colour is chosen from
        // the converted rate with the same three-way rule as the amount.
        holder.setText(R.id.tv_float_yk_per, float_yk_per + mContext.getResources().getString(R.string.trade_sign));
        if (flRate < 0) {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_loss_color));

        } else if (flRate > 0) {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_profit_color));

        } else {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
        }

        holder.setText(R.id.tv_cost_amount, bean.getCost_amount());
        holder.setText(R.id.tv_enable_amount, bean.getEnable_amount());
        holder.setText(R.id.tv_cost_price, bean.getCost_price());
        holder.setText(R.id.tv_last_price, bean.getLast_price());
    }
}
