/*
 * Renders stock fuzzy-search results as name, code and a market badge. Market "SK" and market "HK"
 * each get their own one-character label and badge shape. Any other market gets empty text and a
 * background id of 0.
 */
package com.jalvirex.android.hksc.module.order.buysell;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;

public class HKSCFuzzyQueryAdapter extends BaseRvAdapter<StockFuzzyBean> {
    public HKSCFuzzyQueryAdapter(Context context) {
        super(context, R.layout.item_hksc_stock_fuzzy_query);
    }

    @Override
    protected void convert(ViewHolder holder, StockFuzzyBean data, int position) {
        String exchange = "";
        // Stays 0 when the market matches neither value, and is still passed to setBackgroundRes.
        int imageId = 0;
        if ("SK".equals(data.getMarket())) {
            exchange = "深";
            imageId = R.drawable.hksc_shape_sk_icon;
        } else if ("HK".equals(data.getMarket())) {
            exchange = "沪";
            imageId = R.drawable.hksc_shape_hk_icon;
        }

        holder.setText(R.id.tv_stock_name, data.getName())
                .setText(R.id.tv_stock_code, data.getCode())
                .setText(R.id.tv_icon, exchange)
                .setBackgroundRes(R.id.tv_icon, imageId);
    }
}
