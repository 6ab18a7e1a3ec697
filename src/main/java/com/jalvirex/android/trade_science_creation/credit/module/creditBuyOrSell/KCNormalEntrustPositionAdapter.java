/*
 * Fills one row of a holdings list for each ZhengQuanChiCangBean, using layout
 * item_kc_tn_position. The base adapter calls convert for each row. convert copies the bean's
 * strings into the row's text views. The floating profit-or-loss amount and its percentage are
 * also parsed to numbers so that each can be colored by its sign: below zero gets the loss color,
 * above zero the profit color, and exactly zero the neutral color.
 */
package com.jalvirex.android.trade_science_creation.credit.module.creditBuyOrSell;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;

public class KCNormalEntrustPositionAdapter extends BaseRvAdapter<ZhengQuanChiCangBean> {
    /**
     * Used only to read colors and the sign string from resources.
     */
    private Context mContext;

    public KCNormalEntrustPositionAdapter(Context context) {
        super(context, R.layout.item_kc_tn_position);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, ZhengQuanChiCangBean item, int layoutPosition) {
        //名称
        holder.setText(R.id.tv_stock_name, item.getStock_name());
        //市值
        holder.setText(R.id.tv_market_value, item.getMarket_value());
        //浮动盈亏
        String float_ykStr = item.getFloat_yk();
        holder.setText(R.id.tv_float_yk, float_ykStr);
        // The text is shown unchanged, and the parsed number only picks the color. For example,
        // "-12.50" parses to -12.5, which is below zero, so the loss color is used; "0.00" gets
        // the neutral color.
        double float_yk = DataFormatUtil.formatStringToDouble(float_ykStr);
        if (float_yk < 0) {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_loss_color));
        } else if (float_yk > 0) {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_profit_color));
        } else {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_color));
        }
        //浮动盈亏百分比
        String float_yk_perStr = item.getFloat_yk_per();
        double float_yk_per = DataFormatUtil.formatStringToDouble(float_yk_perStr);
        // The displayed text is the raw string plus the trade_sign resource. The number is parsed
        // from the raw string, so the appended sign never affects the color choice.
        holder.setText(R.id.tv_float_yk_per, float_yk_perStr + mContext.getResources().getString(R.string.trade_sign));
        if (float_yk_per < 0) {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_loss_color));
        } else if (float_yk_per > 0) {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_profit_color));
        } else {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
        }
        //持仓
        holder.setText(R.id.tv_cost_amount, item.getCost_amount());
        //可用
        holder.setText(R.id.tv_enable_amount, item.getEnable_amount());
        //成本价
        holder.setText(R.id.tv_cost_price, item.getCost_price());
        //最新价
        holder.setText(R.id.tv_last_price, item.getLast_price());
    }
}
