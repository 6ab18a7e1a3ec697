/*
 * Fills each row of a holdings list from a GemPositionBean using the item_st_position layout. Most
 * fields are copied as text unchanged. The profit/loss value and its percentage are also colored
 * for loss, profit or neutral, based on the sign of the parsed absolute profit/loss.
 */
package com.jalvirex.android.trade_gem.module.entrust;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.tool.TradeTool;
import com.jalvirex.android.trade_gem.data.bean.GemPositionBean;

public class GemEntrustPositionAdapter extends BaseRvAdapter<GemPositionBean> {

    /**
     * Used only to resolve color resources in convert().
     */
    private Context mContext;

    public GemEntrustPositionAdapter(Context context) {
        super(context, R.layout.item_st_position);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, GemPositionBean item, int position) {
        // Bean strings go straight into the text views with no formatting.
        viewHolder.setText(R.id.tv_stock_name, item.getStock_name());
        viewHolder.setText(R.id.tv_market_value, item.getMarket_value());

        String floatYk = item.getFloat_yk();
        viewHolder.setText(R.id.tv_float_yk, floatYk);
        // The value is parsed once and used for both color choices. For example, "-12.50" gives a
        // value below zero and the loss color, while "0.00" falls through to the neutral color.
        double strDouble = TradeTool.getFormatDouble(floatYk);
        if (strDouble < 0) {
            viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_loss_color));
        } else if (strDouble > 0) {
            viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_profit_color));
        } else {
            viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_color));
        }

        String floatYkPer = item.getFloat_yk_per();
        // The "%" is appended before the emptiness check below runs.
        viewHolder.setText(R.id.tv_float_yk_per, floatYkPer + "%");
        // The percentage's color is based on strDouble, the parsed absolute value, and not on the
        // percentage string. The percentage only decides the cases where it is empty or "--", and
        // both of those get the neutral color.
        if (!TextUtils.isEmpty(floatYkPer)) {
            if ("--".equals(floatYkPer)) {
                viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
            } else {
                if (strDouble < 0) {
                    viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_loss_color));
                } else if (strDouble > 0) {
                    viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_profit_color));
                } else {
                    viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
                }
            }
        } else {
            viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
        }

        // The remaining columns are plain text copies with no coloring.
        viewHolder.setText(R.id.tv_cost_amount, item.getCost_amount());
        viewHolder.setText(R.id.tv_enable_amount, item.getEnable_amount());
        viewHolder.setText(R.id.tv_cost_price, item.getCost_price());
        viewHolder.setText(R.id.tv_last_price, item.getLast_price());
    }
}
