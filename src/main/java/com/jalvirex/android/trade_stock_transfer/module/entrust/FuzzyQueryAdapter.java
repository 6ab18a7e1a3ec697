/*
 * Binds each fuzzy stock search result to a row of the kc_item_stock_fuzzy_query layout, showing
 * only its name and code. ViewHolder.setText returns the holder, which lets the two calls chain.
 */
package com.jalvirex.android.trade_stock_transfer.module.entrust;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;

public class FuzzyQueryAdapter extends BaseRvAdapter<StockFuzzyBean> {

    public FuzzyQueryAdapter(Context context) {
        super(context, R.layout.kc_item_stock_fuzzy_query);
    }

    @Override
    protected void convert(ViewHolder viewHolder, StockFuzzyBean stockFuzzyBean, int pos) {
        viewHolder.setText(R.id.tv_stock_name, stockFuzzyBean.getName())
                .setText(R.id.tv_stock_code, stockFuzzyBean.getCode());
    }
}
