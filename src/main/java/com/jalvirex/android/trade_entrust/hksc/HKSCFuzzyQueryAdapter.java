/*
 * Binds StockFuzzyBean search results to rows showing the stock name, the code and a market badge
 * whose label and background come from the market value.
 */
package com.jalvirex.android.trade_entrust.hksc;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;

public class HKSCFuzzyQueryAdapter extends BaseRvAdapter<StockFuzzyBean> {

    public HKSCFuzzyQueryAdapter(Context context) {
        super(context, R.layout.te_item_hksc_stock_fuzzy_query);
    }

    @Override
    protected void convert(ViewHolder holder, StockFuzzyBean stockFuzzyBean, int position) {
        int drawable = 0;
        String icon = "";
        // Calling equals on the literal handles a null market. Any market other than "SK" or "HK"
        // gets an empty label and drawable id 0.
        if ("SK".equals(stockFuzzyBean.getMarket())) {
            icon = "深";
            drawable = R.drawable.hksc_shape_sk_icon;
        } else if ("HK".equals(stockFuzzyBean.getMarket())) {
            icon = "沪";
            drawable = R.drawable.hksc_shape_hk_icon;
        }

        // Label and background are set on every bind, so a recycled row never keeps a previous
        // stock's badge.
        holder.setText(R.id.tv_stock_name, stockFuzzyBean.getName())
                .setText(R.id.tv_stock_code, stockFuzzyBean.getCode())
                .setText(R.id.tv_icon, icon)
                .setBackgroundRes(R.id.tv_icon, drawable);
    }
}
