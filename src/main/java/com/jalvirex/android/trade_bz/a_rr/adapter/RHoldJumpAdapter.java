/*
 * Binds one MyStoreStockBean into each holding row, writing name, market value, profit and loss,
 * quantities and prices as text. The profit and loss pair is coloured by the sign of float_yk: up
 * colour above zero, down colour below zero, gray otherwise.
 */
package com.jalvirex.android.trade_bz.a_rr.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.utils.TradeConfigUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

/**
 * 信用账户持仓列表（可展开）：点一行（ll_parent）展开 ll_hold_expand，
 * 里面是担保品买入、担保品卖出、卖券还款、融资买入、行情五个按钮，
 * 按钮点击由 RQueryUserMoneyDetailFragment 通过 ActionSlideExpandableListView 处理。
 */
public class RHoldJumpAdapter extends AbsBaseAdapter<MyStoreStockBean> {

    public RHoldJumpAdapter(Context context) {
        super(context, R.layout.item_r_hold_jump);
    }

    /**
     * Called once per row, with the holder giving access to that row's views. The text views that
     * need no formatting get the bean's strings unchanged.
     */
    @Override
    protected void onFillComponentData(ViewHolder holder, MyStoreStockBean bean) {
        ((TextView) holder.getComponentById(R.id.tv_hold_name)).setText(bean.getStock_name());
        ((TextView) holder.getComponentById(R.id.tv_hold_market_value)).setText(bean.getMarket_value());
        TextView yk = holder.getComponentById(R.id.tv_hold_yk);
        TextView ykPer = holder.getComponentById(R.id.tv_hold_yk_per);
        // Both profit and loss numbers go through TradeUtils.formatDouble2 before display.
        yk.setText(TradeUtils.formatDouble2(bean.getFloat_yk()));
        // The percent sign is appended to the formatted value, so float_yk_per is shown as the
        // server gives it, not multiplied by 100.
        ykPer.setText(TradeUtils.formatDouble2(bean.getFloat_yk_per()) + "%");
        ((TextView) holder.getComponentById(R.id.tv_hold_cost_amount)).setText(bean.getCost_amount());
        ((TextView) holder.getComponentById(R.id.tv_hold_enable_amount)).setText(bean.getEnable_amount());
        ((TextView) holder.getComponentById(R.id.tv_hold_last_price)).setText(bean.getLast_price());
        ((TextView) holder.getComponentById(R.id.tv_hold_cost_price)).setText(bean.getCost_price());

        // Gray is the default, and it stays for zero, empty or non-numeric float_yk. For example
        // "12.50" gives the up colour, "-3" the down colour, and "0" or "--" stay gray.
        String color = TradeConfigUtils.sGrayTextColor;
        String floatYk = bean.getFloat_yk();
        // The colour comes only from float_yk; float_yk_per is never checked, so the percentage
        // always takes the amount's colour.
        if (!TextUtils.isEmpty(floatYk)) {
            try {
                double v = Double.parseDouble(floatYk);
                if (v > 0) {
                    color = TradeConfigUtils.sPriceUpColor;
                } else if (v < 0) {
                    color = TradeConfigUtils.sPriceDownColor;
                }
            } catch (NumberFormatException ignored) {
                // 非数字的盈亏保持灰色
            }
        }
        // The configured colour strings must be in a form Color.parseColor accepts, such as
        // "#RRGGBB", or it throws IllegalArgumentException. Both views are set so the amount and
        // percentage always match.
        yk.setTextColor(Color.parseColor(color));
        ykPer.setTextColor(Color.parseColor(color));
    }
}
