/*
 * Fills each row of item_product_listview_layout from a FinancingProductBean, for held
 * wealth-management products. The redemption sign decides whether the redeem control shows. A
 * minus sign in the income balance picks the down color from TradeConfigUtils, otherwise the up
 * color. Term and annual ratio fall back to "--" when empty, and the other fields are shown as
 * given.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.FinancingProductBean;
import com.jalvirex.android.trade_bz.others.tools.FontManager;
import com.jalvirex.android.trade_bz.utils.TradeConfigUtils;

/**
 * @Description: 持有理财产品的显示列表
 */
public class MyProductyListViewAdapter extends AbsBaseAdapter<FinancingProductBean> {

    private FontManager mFontManager;

    public MyProductyListViewAdapter(Context context) {
        super(context, R.layout.item_product_listview_layout);
        // 设定适配器为复用ConvertView模式
        setIsReuseView(true);
        mFontManager = FontManager.getInstance(context);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, FinancingProductBean bean) {
        TextView textViewProductName = (TextView) holder.getComponentById(R.id.tv_product_name); //产品名称
        TextView textViewNowHold = (TextView) holder.getComponentById(R.id.tv_now_hold); //当前持有份数
        TextView textViewUsable = (TextView) holder.getComponentById(R.id.tv_usable); //可用份数
        TextView textViewMarketValue = (TextView) holder.getComponentById(R.id.tv_market_value); //当前市值(元)
        TextView textViewProfitAndLoss = (TextView) holder.getComponentById(R.id.tv_profit_and_loss); //累计盈亏(元)
        TextView textViewTerm = (TextView) holder.getComponentById(R.id.tv_term); //期限
        TextView textViewAnnualIncome = (TextView) holder.getComponentById(R.id.tv_annual_income); //历史年化收益率

        // redemption_sign "1" hides the redeem control, and any other sign shows it. equals is called
        // on the value itself, so a null sign throws.
        if (bean.getRedemption_sign().equals("1")) {
            holder.getComponentById(R.id.item_expend_redeem).setVisibility(View.GONE);
        } else {
            holder.getComponentById(R.id.item_expend_redeem).setVisibility(View.VISIBLE);
        }
        // The color is chosen only by whether a "-" appears anywhere in the text. "-12.50" gets
        // sPriceDownColor, and "0" or "8.30" gets sPriceUpColor. A null income balance throws
        // here.
        if (bean.getIncome_balance().contains("-")) {
            textViewProfitAndLoss.setTextColor(Color.parseColor(TradeConfigUtils.sPriceDownColor));
        } else {
            textViewProfitAndLoss.setTextColor(Color.parseColor(TradeConfigUtils.sPriceUpColor));
        }

        textViewProductName.setText(bean.getProd_name());
        textViewNowHold.setText(bean.getCurrent_amount());
        textViewUsable.setText(bean.getEnable_amount());
        textViewMarketValue.setText(bean.getSecum_market_value());
        textViewProfitAndLoss.setText(bean.getIncome_balance());
        // An empty or null term shows "--" instead; the ratio on the next line follows the same
        // rule.
        textViewTerm.setText(!TextUtils.isEmpty(bean.getProd_term()) == true ? bean.getProd_term() : "--");
        textViewAnnualIncome.setText(!TextUtils.isEmpty(bean.getProdpre_ratio()) == true ? bean.getProdpre_ratio() : "--");
    }
}
