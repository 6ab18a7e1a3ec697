/*
 * Fills each fuzzy search result row with a stock's name and code, using the
 * tn_item_stock_fuzzy_query layout.
 */
package com.jalvirex.android.trade_normal.module.entrust;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;

/**
 * 模糊查询适配器
 */

public class FuzzyQueryAdapter extends BaseRvAdapter<StockFuzzyBean> {
    public FuzzyQueryAdapter(Context context) {
        super(context, R.layout.tn_item_stock_fuzzy_query);
    }

    /**
     * ViewHolder.setText returns the holder, which lets the two setters chain. Both values are
     * shown as the bean holds them.
     */
    @Override
    protected void convert(ViewHolder viewHolder, StockFuzzyBean item, int position) {
        viewHolder.setText(R.id.tv_stock_name, item.getName())
                  .setText(R.id.tv_stock_code, item.getCode());
    }
}
