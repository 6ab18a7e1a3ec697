/*
 * Binds each position row of a RecyclerView list by copying the bean's string fields into the item
 * layout and colouring the floating profit-and-loss cells by sign. The sign is computed once from
 * float_yk and reused for the percentage cell. Both cells therefore share a colour, except when
 * the percentage is empty or "--", which shows the neutral colour.
 */
package com.jalvirex.android.trade_stock_transfer.module.entrust;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.tool.TradeTool;
import com.jalvirex.android.trade_stock_transfer.data.bean.STPositionBean;

public class EntrustPositionAdapter extends BaseRvAdapter<STPositionBean> {

    /**
     * Kept so convert can look up colour resources.
     */
    private Context mContext;

    public EntrustPositionAdapter(Context context) {
        super(context, R.layout.item_st_position);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, STPositionBean positionBean, int pos) {
        viewHolder.setText(R.id.tv_stock_name, positionBean.getStock_name());
        viewHolder.setText(R.id.tv_market_value, positionBean.getMarket_value());

        String float_yk = positionBean.getFloat_yk();
        viewHolder.setText(R.id.tv_float_yk, float_yk);
        // A parsed value below zero picks the loss colour, above zero the profit colour, and
        // exactly zero the neutral position colour. For example, if float_yk parses to -12.5, the
        // text turns tn_position_loss_color.
        double parseDouble = TradeTool.getFormatDouble(float_yk);
        if (parseDouble < 0) {
            viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_loss_color));
        } else if (parseDouble > 0) {
            viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_profit_color));
        } else {
            viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_color));
        }

        String float_yk_per = positionBean.getFloat_yk_per();
        viewHolder.setText(R.id.tv_float_yk_per, float_yk_per);
        // The percentage's own text is only checked for being empty or "--", and either forces the
        // neutral colour. Otherwise parseDouble from float_yk decides, so a "3.2%" cell next to a
        // float_yk of -40 is shown in the loss colour.
        if (!TextUtils.isEmpty(float_yk_per)) {
            if ("--".equals(float_yk_per)) {
                viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
            } else if (parseDouble < 0) {
                viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_loss_color));
            } else if (parseDouble > 0) {
                viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_profit_color));
            } else {
                viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
            }
        } else {
            viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
        }

        viewHolder.setText(R.id.tv_cost_amount, positionBean.getCost_amount());
        viewHolder.setText(R.id.tv_enable_amount, positionBean.getEnable_amount());
        viewHolder.setText(R.id.tv_cost_price, positionBean.getCost_price());
        viewHolder.setText(R.id.tv_last_price, positionBean.getLast_price());
    }
}
