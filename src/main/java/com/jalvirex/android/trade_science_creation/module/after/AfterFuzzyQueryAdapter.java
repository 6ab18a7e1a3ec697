/*
 * A RecyclerView adapter that shows fuzzy stock search results. It binds each StockFuzzyBean's
 * name and code into the kc_item_stock_fuzzy_query row layout.
 */
package com.jalvirex.android.trade_science_creation.module.after;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_science_creation.quotation.StockFuzzyBean;

public class AfterFuzzyQueryAdapter extends BaseRvAdapter<StockFuzzyBean> {

    public AfterFuzzyQueryAdapter(Context context) {
        super(context, R.layout.kc_item_stock_fuzzy_query);
    }

    @Override
    protected void convert(ViewHolder holder, StockFuzzyBean PositionBean, int position) {
        // setText returns the holder, so the two bindings chain. The parameter named PositionBean
        // holds a StockFuzzyBean.
        holder.setText(R.id.tv_stock_name, PositionBean.getName()).
                setText(R.id.tv_stock_code, PositionBean.getCode());
    }
}
